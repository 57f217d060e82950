/*
 * Receives image-picker result messages for AddAccountActivity and starts the avatar upload for
 * each one.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.res.ViewIds
import app.util.ImagePicker
import com.facebook.drawee.view.SimpleDraweeView

@SuppressLint("HandlerLeak")
class AddAccountHandler internal constructor(private val activity: AddAccountActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // avatarPath is set from ImagePicker's handling of the message and the sdv view first, so
        // startUpload runs with the new value.
        activity.avatarPath = ImagePicker.showImageMessage(msg, activity.findViewById<SimpleDraweeView>(ViewIds.sdv))
        activity.startUpload()
    }
}
