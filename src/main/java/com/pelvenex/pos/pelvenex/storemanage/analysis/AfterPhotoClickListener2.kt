package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import app.res.ViewIds
import app.util.ImagePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

private class AfterPhotoClickListener2(private val fragment: CaseAddFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Photo type 1 is set before the request. All three listeners share fragment.resultHandler
        // and differ only by this type and target view.
        fragment.setPhotoType(1)
        ImagePicker.requestImage(fragment.activity as BaseActivity, fragment.resultHandler, fragment.findView<SimpleDraweeView>(ViewIds.sdvAfter)!!)
    }
}
