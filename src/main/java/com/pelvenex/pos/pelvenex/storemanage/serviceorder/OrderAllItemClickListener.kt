/*
 * Opens OrderDetailView1Activity for the tapped row of ServiceUnpaidOrdersFragment. It passes the
 * row's order code and its order_status_all value as mapped by ShopViewHelper.mapOrderStatusCode.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

internal class OrderAllItemClickListener(private val f: ServiceUnpaidOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes list directly, so it must lie within list's bounds.
        val order_status = ShopViewHelper.mapOrderStatusCode(f.list[position].order_status_all.toInt())
        val orderCode = f.list[position].order_code
        OrderDetailView1Activity.start(order_status, orderCode)
    }
}
