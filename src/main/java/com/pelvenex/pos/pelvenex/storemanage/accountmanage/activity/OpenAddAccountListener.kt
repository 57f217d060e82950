/*
 * Click handler that starts AddAccountActivity from the account list screen with an explicit
 * intent that carries no extras.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.content.Intent
import android.view.View

class OpenAddAccountListener(private val activity: AccountManageActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AddAccountActivity::class.java))
    }
}
