/*
 * Click handler that submits the new account, passing along the avatar path the activity currently
 * holds.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View

class AddAccountRoleClickListener(private val activity: AddAccountActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.submitAccount(activity.avatarPath)
    }
}
