/*
 * Click handler that launches image selection without a preview, handing the activity and its
 * helper to ImagePicker.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import app.util.ImagePicker

class AddAccountSubmitListener(private val activity: AddAccountActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ImagePicker.requestImageWithoutPreview(activity, activity.helper)
    }
}
