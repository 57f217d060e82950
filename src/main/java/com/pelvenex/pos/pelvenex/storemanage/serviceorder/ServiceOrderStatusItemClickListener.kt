/*
 * Opens the detail screen for the tapped GoodsAllOrdersFragment row. Before that, it stores the
 * whole row in OrderStateHolder alongside the mapped status and order_code.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import app.util.ShopViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

class ServiceOrderStatusItemClickListener(
    private val fragment: GoodsAllOrdersFragment,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val order_status_all = fragment.orderList[position].order_status_all
        // The row's order_status_all goes through ShopViewHelper.mapOrderStatusCode to give the
        // state the detail screen opens with.
        val orderState = ShopViewHelper.mapOrderStatusCode(order_status_all.toInt())

        val orderCode = fragment.orderList[position].order_code
        // The detail's ship tag (313) reads the tapped order from OrderStateHolder, as from 待发货.
        OrderStateHolder.setOrderData(fragment.orderList[position])
        // setOrderData runs first so the holder has this row when the activity starts.
        OrderDetailView1Activity.start(orderState, orderCode)
    }
}
