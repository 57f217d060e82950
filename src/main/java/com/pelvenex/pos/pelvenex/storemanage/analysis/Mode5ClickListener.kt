/*
 * Sets fragment.mode to 5 before opening the picker, because ModeResultHandler reads mode when the
 * result returns; 5 selects the analysis images.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

class Mode5ClickListener(private val fragment: StoreAnalysisFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mode = 5
        ImagePicker.requestImageWithoutPreview(fragment.activity as BaseActivity, fragment.resultHandler)
    }
}
