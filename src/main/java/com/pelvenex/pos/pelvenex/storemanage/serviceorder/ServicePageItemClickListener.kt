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
 * Opens the detail screen for the tapped order in GoodsPendingOrdersFragment's list.
 */
class ServicePageItemClickListener(
    private val fragment: GoodsPendingOrdersFragment,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes fragment.list, so that list must hold the rows in the adapter's order.
        val order_status_all = fragment.list[position].order_status_all
        val orderState = ShopViewHelper.mapOrderStatusCode(order_status_all.toInt())

        val orderCode = fragment.list[position].order_code
        OrderDetailView1Activity.start(orderState, orderCode)
    }
}
