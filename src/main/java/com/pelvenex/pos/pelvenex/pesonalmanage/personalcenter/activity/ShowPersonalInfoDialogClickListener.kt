/*
 * Shows PersonalInfoActivity's dialog each time the attached view is clicked. The dialog is only
 * shown here, not created.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View

internal class ShowPersonalInfoDialogClickListener(private val activity: PersonalInfoActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.dialog.show()
    }
}
