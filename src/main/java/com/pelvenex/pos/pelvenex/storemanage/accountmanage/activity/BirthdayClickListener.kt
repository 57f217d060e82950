/*
 * Shows the shared DatePicker singleton on each tap. initListener sets that singleton's listener
 * to ModifyBirthdayPickListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import app.util.DatePicker

internal class BirthdayClickListener(
    private val activity: ModifyAccountActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePicker.getInstance().show(activity)
    }
}
