/*
 * On click, launches the refund activity with the order code the tag view holds at that moment and
 * the order bean, which may be null.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.RefundActivity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class RefundOpenAltListener(private val tagView: BottomTagView, val orderBean: OrderIndexBean.DataBean?) : View.OnClickListener {
    override fun onClick(v: View?) {
        RefundActivity.launch(tagView.orderCode, orderBean)
    }
}
