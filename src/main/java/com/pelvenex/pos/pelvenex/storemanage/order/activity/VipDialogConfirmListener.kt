/*
 * When the confirm dialog is accepted, dismisses VipOrderInfoActivity's dialog first and then
 * submits the order through the activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.dialog.CommonDialog

/**
 * 确认弹框回调
 */
class VipDialogConfirmListener internal constructor(
    private val activity: VipOrderInfoActivity
) : CommonDialog.ConfirmListener {

    override fun onConfirm() {
        VipOrderInfoActivity.getDialog(activity).dismiss()
        VipOrderInfoActivity.submitOrder(activity)
    }

}
