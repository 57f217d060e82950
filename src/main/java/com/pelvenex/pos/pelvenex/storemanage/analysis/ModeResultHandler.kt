/*
 * Receives the image picker's result message and uploads the extracted image path for the section
 * recorded in fragment.mode. Mode is read only when the message arrives, so it must still hold the
 * value set by the click listener that opened the picker.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.util.ImagePicker

@SuppressLint("HandlerLeak")
class ModeResultHandler(private val fragment: StoreAnalysisFragment) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val imagePath = ImagePicker.extractImagePath(msg)
        // Upload the picked image for the section that opened the picker
        when (fragment.mode) {
            0 -> fragment.uploadFile(imagePath, fragment.mode)
            1 -> fragment.uploadFile(imagePath, fragment.mode)
            2 -> fragment.uploadFile(imagePath, fragment.mode)
            3 -> fragment.uploadFile(imagePath, fragment.mode)
            4 -> fragment.uploadFile(imagePath, fragment.mode)
            5 -> fragment.uploadFile(imagePath, fragment.mode)
            6 -> fragment.uploadFile(imagePath, fragment.mode)
        }
    }
}
