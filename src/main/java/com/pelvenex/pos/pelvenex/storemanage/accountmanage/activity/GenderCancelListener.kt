/*
 * Cancel handler of the gender dialog, whose cancel button GenderClickListener2 labels "男" (male):
 * it stores sex "1" and shows "男" in the gender label.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.dialog.CommonDialog
import app.res.ViewIds

class GenderCancelListener(private val owner: GenderClickListener2) : CommonDialog.CancelListener {

    override fun onCancel() {
        owner.activity.sex = "1"
        val tv: TextView = owner.activity.findViewById(ViewIds.tvGender)
        tv.text = "男"
    }
}
