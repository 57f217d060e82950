/*
 * Opens the detail screen for a tapped row in GoodsToShipOrdersFragment. It stores the order in
 * OrderStateHolder, converts order_status_all with toInt and maps it through
 * ShopViewHelper.mapOrderStatusCode. It then starts OrderDetailView1Activity with that status and
 * the order code.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder
import app.util.ShopViewHelper

// 订单项点击监听器
internal class OrderItemClickListenerB (private val fragment: GoodsToShipOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the fragment's list directly, so that list must be in the adapter's row
        // order.
        val order: OrderIndexBean.DataBean = fragment.getDataList()[position]
        OrderStateHolder.setOrderData(order)
        val orderStatus = fragment.getDataList()[position].order_status_all
        val storeOrderStatus = ShopViewHelper.mapOrderStatusCode(orderStatus.toInt())
        OrderDetailView1Activity.start(storeOrderStatus, fragment.getDataList()[position].order_code)
    }

}
