/*
 * Opens the order detail screen for a tapped row of GoodsOrderListFragment.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

internal class GoodsOrderItemClickListener(private val fragment: GoodsOrderListFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the fragment's list. order_status_all must parse as an Int before
        // ShopViewHelper maps it, and the mapped value goes with order_code to
        // OrderDetailView1Activity.
        val orderStatus = fragment.list[position].order_status_all
        val mappedStatus = ShopViewHelper.mapOrderStatusCode(orderStatus.toInt())

        val orderCode = fragment.list[position].order_code
        OrderDetailView1Activity.start(mappedStatus, orderCode)
    }
}
