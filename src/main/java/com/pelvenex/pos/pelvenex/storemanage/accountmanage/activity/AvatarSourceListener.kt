/*
 * Handles the avatar dialog's choice. Index 0 passes the activity's imagePicker to
 * CameraHelper.init and index 1 passes it to ImagePicker.requestImageWithoutPreview, and either
 * one then dismisses the dialog. The activity forwards its results and permission answers to both
 * helpers.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import app.dialog.ChangeAvatarDialog
import app.util.CameraHelper
import app.util.ImagePicker

class AvatarSourceListener internal constructor(private val activity: ModifyAccountActivity) : ChangeAvatarDialog.AvatarSelectListener {
    override fun onAvatarSelected(i: Int) {
        // Any other index does nothing and leaves the dialog open.
        when (i) {
            0 -> {
                CameraHelper.init(activity, activity.imagePicker)
                activity.dialog.dismiss()
            }
            1 -> {
                ImagePicker.requestImageWithoutPreview(activity, activity.imagePicker)
                activity.dialog.dismiss()
            }
        }
    }
}
