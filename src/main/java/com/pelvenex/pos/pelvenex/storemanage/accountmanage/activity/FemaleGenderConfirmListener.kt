/*
 * Handles the gender dialog's confirm button, which is labelled 女. It stores sex code "2" on the
 * activity, dismisses the dialog and shows 女 in the gender field.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.res.ViewIds
import app.dialog.CommonDialog

class FemaleGenderConfirmListener internal constructor(
    private val host: GenderClickListener,
    private val dialog: CommonDialog
) : CommonDialog.ConfirmListener {
    override fun onConfirm() {
        host.activity.sex = "2"
        dialog.dismiss()
        // The field is looked up again through host.activity on every confirm.
        val textView = host.activity.findViewById<TextView>(ViewIds.tvGender)

        textView.text = "女"
    }
}
