package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import app.res.ViewIds
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

internal class AvatarClickListener(private val fragment: CaseAddFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Photo type 2 is set before the request. All three listeners share fragment.handler
        // and differ only by this type and target view.
        fragment.selectedPhotoSlot = 2
        ImagePicker.requestImage(fragment.activity as BaseActivity, fragment.handler, fragment.requireView().findViewById<SimpleDraweeView>(ViewIds.sdvAvatar)!!)
    }
}
