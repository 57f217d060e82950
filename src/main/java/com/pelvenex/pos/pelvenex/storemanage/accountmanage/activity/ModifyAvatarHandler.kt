/*
 * Receives image result messages, shows the image in the sdv view of ModifyAccountActivity and
 * then starts the upload of the returned local path.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.res.ViewIds
import app.util.CameraHelper
import app.util.ImagePicker
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The lint leak warning is suppressed even though this handler keeps a strong reference to the
 * activity.
 */
@SuppressLint("HandlerLeak")
class ModifyAvatarHandler(private val activity: ModifyAccountActivity) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // A message whose what equals CameraHelper.resultWhat is treated as a camera result; any
        // other message, including null, goes to ImagePicker.
        val path: String = if (msg?.what == CameraHelper.resultWhat) {
            CameraHelper.loadImageFromMessage(msg, activity.findViewById<SimpleDraweeView>(ViewIds.sdv))
        } else {
            ImagePicker.showImageMessage(msg, activity.findViewById<SimpleDraweeView>(ViewIds.sdv))
        }
        activity.uploadFile(path)
    }
}
