package com.pelvenex.pos.pelvenex.view

import app.dialog.PayMethodDialog

class PayMethodSelectListener(private val tagView: BottomTagView) : PayMethodDialog.PayMethodListener {
    /**
     * The position is the pay type: 1 WeChat, 2 AliPay, 3 cash.
     */
    override fun onPaymentSelected(position: Int) {
        tagView.payOrder(position)
    }
}
