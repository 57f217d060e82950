/*
 * Handles ImagePicker results for CasePhotoFragment by getting the path from handlePreviewMessage,
 * starting its upload and hiding that slot's add icon.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.util.ImagePicker

/**
 * 图片选择结果处理Handler - 页面2
 */
@SuppressLint("HandlerLeak")
class UploadHandler(private val fragment: CasePhotoFragment) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The slot is read when the message arrives, not when the pick began, and the icon is
        // hidden without waiting for the upload.
        val result = ImagePicker.handlePreviewMessage(msg, fragment.selectedSlot)
        if (fragment.selectedSlot == 0) {
            fragment.uploadPhoto(result, fragment.selectedSlot)
            fragment.hideAddIcon(fragment.selectedSlot)
        } else {
            fragment.uploadPhoto(result, fragment.selectedSlot)
            fragment.hideAddIcon(fragment.selectedSlot)
        }
    }
}
