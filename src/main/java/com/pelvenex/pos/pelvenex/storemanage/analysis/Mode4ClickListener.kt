/*
 * Sets fragment.mode to 4 before opening the picker, because ModeResultHandler reads mode when the
 * result returns; 4 selects the compare images.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

class Mode4ClickListener(private val fragment: StoreAnalysisFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mode = 4
        ImagePicker.requestImageWithoutPreview(fragment.activity as BaseActivity, fragment.resultHandler)
    }
}
