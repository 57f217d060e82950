/*
 * Opens OrderDetailView1Activity for the tapped row of GoodsToPickUpOrdersFragment. It passes the
 * row's order code and its order_status_all mapped through ShopViewHelper.mapOrderStatusCode.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

internal class OrderStatusItemClickListener(private val f: GoodsToPickUpOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position is used as an index into dataList, so it must be within its bounds.
        val order_status = ShopViewHelper.mapOrderStatusCode(f.dataList[position].order_status_all.toInt())
        val orderCode = f.dataList[position].order_code
        OrderDetailView1Activity.start(order_status, orderCode)
    }
}
