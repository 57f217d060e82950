package com.pelvenex.pos.pelvenex.view

import app.dialog.TitleDialog

class ConfirmPickupCallback(private val owner: ConfirmPickupClickListener): TitleDialog.TitleConfirmListener {
    override fun onConfirm() {
        // After the customer pickup is confirmed, the tag view confirms the order.
        owner.tagView.confirmOrder()
    }
}
