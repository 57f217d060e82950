/*
 * On click, opens the refund screen for the order code the tag view holds at click time, together
 * with the order data given at construction, which may be null.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.RefundActivity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class RefundClickListener(
    private val tagView: BottomTagView,
    private val orderData: OrderIndexBean.DataBean?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        RefundActivity.launch(tagView.orderCode, orderData)
    }
}
