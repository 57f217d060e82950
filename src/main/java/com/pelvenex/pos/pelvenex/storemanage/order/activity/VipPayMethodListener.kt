/*
 * Records the chosen payment method on VipOrderInfoActivity as a string and shows a matching label
 * in tvPayMethod.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.TextView
import app.res.ViewIds
import app.dialog.PayMethodDialog

/**
 * 付款方式选择回调
 */
class VipPayMethodListener internal constructor(
    private val activity: VipOrderInfoActivity
) : PayMethodDialog.PayMethodListener {

    override fun onPaymentSelected(payMethod: Int) {
        // The pay type is stored for every value, but only 1, 2 and 3 change the label. A value of
        // 4, for example, is saved as "4" while the old label stays.
        VipOrderInfoActivity.setPayType(activity, payMethod.toString())
        when (payMethod) {
            1 -> {
                activity.findViewById<TextView>(ViewIds.tvPayMethod).text = "微信"
            }
            2 -> {
                activity.findViewById<TextView>(ViewIds.tvPayMethod).text = "支付宝"
            }
            3 -> {
                activity.findViewById<TextView>(ViewIds.tvPayMethod).text = "线下收款"
            }
        }
    }

}
