/*
 * Sets fragment.mode to 3 before opening the picker, because ModeResultHandler reads mode when the
 * result returns; 3 selects the process-record images.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

class Mode3ClickListener(private val fragment: StoreAnalysisFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mode = 3
        ImagePicker.requestImageWithoutPreview(fragment.activity as BaseActivity, fragment.resultHandler)
    }
}
