/*
 * Maps the tapped row's order_status_all through ShopViewHelper.mapOrderStatusCode and starts
 * OrderDetailView1Activity with it and the row's order_code.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import app.util.ShopViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

class ServiceOrderListItemClickListener(
    private val fragment: ServiceAllOrdersFragment,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes fragment.orderList, so that list must hold the rows in the adapter's
        // order.
        val order_status_all = fragment.orderList[position].order_status_all
        val orderState = ShopViewHelper.mapOrderStatusCode(order_status_all.toInt())

        val orderCode = fragment.orderList[position].order_code
        OrderDetailView1Activity.start(orderState, orderCode)

    }
}
