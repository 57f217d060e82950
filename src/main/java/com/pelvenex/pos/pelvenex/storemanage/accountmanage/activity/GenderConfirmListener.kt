/*
 * Confirm handler of the gender dialog: it stores sex "2", dismisses the dialog it was given, and
 * shows "女" (female) in the gender label.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.dialog.CommonDialog
import app.res.ViewIds

class GenderConfirmListener(private val owner: GenderClickListener2, private val dialog: CommonDialog): CommonDialog.ConfirmListener {

    override fun onConfirm() {
        owner.activity.sex = "2"
        dialog.dismiss()
        val tv: TextView = owner.activity.findViewById(ViewIds.tvGender)
        tv.text = "女"
    }
}
