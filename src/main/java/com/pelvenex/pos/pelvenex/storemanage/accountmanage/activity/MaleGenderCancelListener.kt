/*
 * Treats the gender dialog's cancel button, labelled 男, as choosing male. It stores sex code "1"
 * on the activity and shows 男 in the gender field.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.res.ViewIds
import app.dialog.CommonDialog

class MaleGenderCancelListener internal constructor(
    private val host: GenderClickListener
) : CommonDialog.CancelListener {
    override fun onCancel() {
        host.activity.sex = "1"
        val textView = host.activity.findViewById<TextView>(ViewIds.tvGender)

        textView.text = "男"
    }
}
