/*
 * Sends the form on each tap by calling submitAccount, without checking any values first.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View

internal class SubmitClickListener(
    private val activity: ModifyAccountActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitAccount()
    }
}
