/*
 * On click, shows the shared confirm dialog with a pickup question, then wires its confirm button
 * to ConfirmPickupCallback.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View

class ConfirmPickupClickListener(val tagView: BottomTagView): View.OnClickListener {
    override fun onClick(v: View?) {
        tagView.confirmDialog.showContent("请确认顾客已到店,提取订单所有商品?")
        tagView.confirmDialog.setConfirmListener(ConfirmPickupCallback(this))
    }
}
