/*
 * Receives image results as Messages, shows the image in the sdv view, stores its path on
 * PersonalInfoActivity and starts the avatar upload. Camera results and picker results arrive
 * through this same handler and are told apart by message.what.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.res.ViewIds
import app.util.CameraHelper
import app.util.ImagePicker
import app.util.logWarn
import com.facebook.drawee.view.SimpleDraweeView

@SuppressLint("HandlerLeak")
class PhotoResultHandler(private val activity: PersonalInfoActivity) : Handler() {
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message.what) {
            // Only a what equal to CameraHelper.resultWhat is read as a camera result. Every other
            // what value is handed to ImagePicker.showImageMessage.
            CameraHelper.resultWhat -> {
                val photoPath = CameraHelper.loadImageFromMessage(message, activity.findViewById<SimpleDraweeView>(ViewIds.sdv))
                logWarn("photoPath = $photoPath")
                // imagePath is assigned before uploadAvatar is called, so the activity field
                // already holds the new path when the upload starts.
                activity.imagePath = photoPath
                activity.uploadAvatar()
            }
            else -> {
                val path = ImagePicker.showImageMessage(message, activity.findViewById<SimpleDraweeView>(ViewIds.sdv))
                activity.imagePath = path
                activity.uploadAvatar()
            }
        }
    }
}
