/*
 * Maps the tapped row's order_status_all through ShopViewHelper.mapOrderStatusCode and passes the
 * result with its order_code to OrderDetailView1Activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import app.util.ShopViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

/**
 * Opens the detail screen for the tapped order in ServicePendingOrdersFragment's list.
 */
class ServiceOrderAllItemClickListener(
    private val fragment: ServicePendingOrdersFragment,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position is used as an index into fragment.list, so that list must hold the rows in the
        // order the adapter shows them.
        val order_status_all = fragment.list[position].order_status_all
        val orderState = ShopViewHelper.mapOrderStatusCode(order_status_all.toInt())

        val orderCode = fragment.list[position].order_code
        OrderDetailView1Activity.start(orderState, orderCode)
    }
}
