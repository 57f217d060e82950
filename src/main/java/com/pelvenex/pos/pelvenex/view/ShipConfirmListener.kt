/*
 * On dialog confirm, calls shipOrder on the parent listener's BottomTagView.
 */
package com.pelvenex.pos.pelvenex.view

import app.dialog.TitleDialog

class ShipConfirmListener(private val parent: ShipConfirmClickListener) :
    TitleDialog.TitleConfirmListener {
    override fun onConfirm() {
        parent.tagView.shipOrder()
    }
}
