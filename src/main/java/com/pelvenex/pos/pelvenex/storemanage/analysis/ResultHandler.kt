/*
 * Receives picked-image messages for CaseAddFragment and resolves the image path through
 * ImagePicker for the currently selected slot. It then uploads the image and hides that slot's add
 * icon.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.util.ImagePicker

@SuppressLint("HandlerLeak")
class ResultHandler(private val fragment: CaseAddFragment) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        val imagePath = ImagePicker.handlePreviewMessage(msg, fragment.selectedPhotoSlot)

        // Each of the three photo slots uploads the picked image and hides its add icon
        when (fragment.selectedPhotoSlot) {
            0 -> {
                fragment.uploadPhoto(imagePath, fragment.selectedPhotoSlot)
                fragment.hideAddIcon(fragment.selectedPhotoSlot)
            }
            1 -> {
                fragment.uploadPhoto(imagePath, fragment.selectedPhotoSlot)
                fragment.hideAddIcon(fragment.selectedPhotoSlot)
            }
            2 -> {
                fragment.uploadPhoto(imagePath, fragment.selectedPhotoSlot)
                fragment.hideAddIcon(fragment.selectedPhotoSlot)
            }
        }
    }
}
