/*
 * Opens the order detail for a tapped row of GoodsToReceiveOrdersFragment's orderList, with the
 * status mapped by ShopViewHelper and the order code; a non-integer order_status_all makes
 * Integer.parseInt throw.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import app.util.ShopViewHelper

class ServiceOrderItemClickListener(private val fragment: GoodsToReceiveOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        OrderDetailView1Activity.start(ShopViewHelper.mapOrderStatusCode(Integer.parseInt((fragment.orderList[position].order_status_all))), fragment.orderList[position].order_code)
    }
}
