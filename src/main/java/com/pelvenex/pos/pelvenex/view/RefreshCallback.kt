package com.pelvenex.pos.pelvenex.view

import app.dialog.TitleDialog

class RefreshCallback(private val owner: BottomTagClickListener): TitleDialog.TitleConfirmListener {
    override fun onConfirm() {
        // Confirming the dialog refreshes the owning tag view's order status.
        owner.tagView.confirmOrder()
    }
}
