/*
 * Creates a new ScanCommentDialog over PayResultActivity on each click and shows it.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import app.dialog.ScanCommentDialog

/**
 * 点击弹出对话框
 */
internal class RefundDialogClickListener(
    private val activity: PayResultActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = ScanCommentDialog(activity)
        dialog.show()
    }

}
