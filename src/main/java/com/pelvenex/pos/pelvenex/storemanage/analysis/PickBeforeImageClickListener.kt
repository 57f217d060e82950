/*
 * Sets StoreAnalysisFragment's mode to 0 before asking ImagePicker for an image without preview,
 * so the mode is in place when resultHandler receives it.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

/**
 * 点击监听器：以模式0选择图片
 */
class PickBeforeImageClickListener(private val fragment: StoreAnalysisFragment)
    : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mode = 0
        ImagePicker.requestImageWithoutPreview(
            fragment.activity as BaseActivity,
            fragment.resultHandler
        )
    }
}
