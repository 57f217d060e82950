package com.pelvenex.pos.pelvenex.view

import app.dialog.TitleDialog

class ConfirmOrderCallback(private val owner: BottomTagClickListener): TitleDialog.TitleConfirmListener {
    override fun onConfirm() {
        // Confirming the dialog confirms the owning tag view's order.
        owner.tagView.confirmOrder()
    }
}
