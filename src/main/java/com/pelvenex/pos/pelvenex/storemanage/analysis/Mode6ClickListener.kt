/*
 * Sets fragment.mode to 6 before opening the picker, because ModeResultHandler reads mode when the
 * result returns; 6 selects the comment images.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

class Mode6ClickListener(private val fragment: StoreAnalysisFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mode = 6
        ImagePicker.requestImageWithoutPreview(fragment.activity as BaseActivity, fragment.resultHandler)
    }
}
