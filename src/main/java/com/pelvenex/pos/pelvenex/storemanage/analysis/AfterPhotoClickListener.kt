/*
 * Sets CasePhotoFragment's selectedSlot to 1, then asks ImagePicker for an image for sdv1,
 * delivered to uploadHandler.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.res.ViewIds
import app.util.ImagePicker
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.base.BaseActivity

/**
 * 点击监听器：选择After图片 - 页面2
 */
class AfterPhotoClickListener(private val fragment: CasePhotoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set first, since UploadHandler reads this slot when the result arrives.
        fragment.selectedSlot = 1
        val iv = fragment.requireView().findViewById<SimpleDraweeView>(ViewIds.sdv1)
        ImagePicker.requestImage(
            fragment.activity as BaseActivity,
            fragment.uploadHandler, iv
        )
    }
}
