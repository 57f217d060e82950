/*
 * Shows the activity's avatar dialog on each tap, so initListener must have created it first.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View

internal class AvatarClickListener(
    private val activity: ModifyAccountActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dialog.show()
    }
}
