/*
 * Builds a two-button gender dialog on each click; the confirm listener records female and the
 * cancel listener records male.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import app.dialog.CommonDialog

class GenderClickListener2(val activity: AddAccountActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = CommonDialog(activity)
        // Arguments are the prompt asking the user to choose a gender, then the female and male
        // button texts.
        dialog.showContent("请选择性别", "女", "男")
        dialog.setCancelTextColor()
        dialog.setConfirmListener(GenderConfirmListener(this,dialog))
        dialog.setCancelListener(GenderCancelListener(this))
    }
}
