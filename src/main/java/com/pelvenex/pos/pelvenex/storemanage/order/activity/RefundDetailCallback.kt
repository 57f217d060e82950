/*
 * Fills RefundActivity from the refund detail response. On code "0" it shows the reason, the
 * amount converted to yuan and the remark. It also replaces the held image list and refreshes its
 * adapter. Any other code only shows the response message as a toast.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.TextView
import app.res.ViewIds
import app.net.BaseObserver
import app.util.MoneyUtils
import app.util.showToast
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRefundInfoBean

/**
 * 退款详情接口回调
 */
class RefundDetailCallback internal constructor(
    private val activity: RefundActivity
) : BaseObserver<OrderRefundInfoBean>() {

    override fun onPreHandle(t: OrderRefundInfoBean) {
        when (t.code) {
            "0" -> {
                activity.findViewById<TextView>(ViewIds.tvRefundReason).text =
                    t.data.refund_reason

                // refund_price is in fen, like every amount of an order.
                activity.findViewById<TextView>(ViewIds.tvRefundMoney).text =
                    "¥" + MoneyUtils.fenToYuan(t.data.refund_price.toString())
                activity.findViewById<TextView>(ViewIds.tvRefundInfo).text =
                    t.data.refund_remark

                // Clearing first keeps a repeated load from duplicating the images.
                RefundActivity.getRefundItems(activity).clear()
                RefundActivity.getRefundItems(activity).addAll(t.data.refund_images)
                RefundActivity.getRefundAdapter(activity).notifyDataSetChanged()
            }
            else -> {
                // On failure the text views keep whatever they showed before.
                showToast(t.msg)
            }
        }
    }

}
