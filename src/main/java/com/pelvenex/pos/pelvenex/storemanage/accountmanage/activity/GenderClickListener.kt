/*
 * Builds a new CommonDialog on every tap of the gender field, with 女 as the confirm label and 男 as
 * the cancel label. It wires the confirm button to code "2" and the cancel button to code "1", so
 * the cancel button acts as a choice rather than a dismissal.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import app.dialog.CommonDialog

internal class GenderClickListener(
    val activity: ModifyAccountActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = CommonDialog(activity)
        dialog.showContent("请选择性别", "女", "男")
        dialog.setCancelTextColor()

        dialog.setConfirmListener(FemaleGenderConfirmListener(this, dialog))

        dialog.setCancelListener(MaleGenderCancelListener(this))
    }
}
