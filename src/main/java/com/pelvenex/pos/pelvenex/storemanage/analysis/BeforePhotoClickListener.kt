/*
 * Sets CasePhotoFragment's selectedSlot to 0, then asks ImagePicker for an image for sdv0,
 * delivered to uploadHandler.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.res.ViewIds
import app.util.ImagePicker
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.base.BaseActivity

/**
 * 点击监听器：选择Before图片 - 页面2
 */
class BeforePhotoClickListener(private val fragment: CasePhotoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set first, since UploadHandler reads this slot when the result arrives.
        fragment.selectedSlot = 0
        val iv = fragment.requireView().findViewById<SimpleDraweeView>(ViewIds.sdv0)
        ImagePicker.requestImage(
            fragment.activity as BaseActivity,
            fragment.uploadHandler, iv
        )
    }
}
