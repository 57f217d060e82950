/*
 * Click handler that opens the account editor with whatever detail bean the activity holds at that
 * moment, as set by AccountDetailCallback.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View

class AccountDetailEditClickListener(private val activity: AccountDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ModifyAccountActivity.start(activity.bean)
    }
}
