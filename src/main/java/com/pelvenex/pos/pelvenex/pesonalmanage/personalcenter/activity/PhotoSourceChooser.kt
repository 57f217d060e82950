/*
 * Maps the avatar dialog's choice to an image source. Index 0 starts the camera flow and 1 opens
 * the image picker, both passing activity.pickerHelper. In both cases the dialog is then
 * dismissed.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.dialog.ChangeAvatarDialog
import app.util.CameraHelper
import app.util.ImagePicker

internal class PhotoSourceChooser(private val activity: PersonalInfoActivity) : ChangeAvatarDialog.AvatarSelectListener {
    override fun onAvatarSelected(index: Int) {
        // Any index other than 0 or 1 does nothing and leaves the dialog open.
        when (index) {
            0 -> {
                CameraHelper.init(activity, activity.pickerHelper)
                activity.dialog.dismiss()
            }
            1 -> {
                ImagePicker.requestImageWithoutPreview(activity, activity.pickerHelper)
                activity.dialog.dismiss()
            }
            else -> {
            }
        }
    }
}
