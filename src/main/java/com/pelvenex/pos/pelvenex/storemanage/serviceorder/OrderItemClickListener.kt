/*
 * Opens OrderDetailView1Activity for the tapped row of GoodsEvaluatedOrdersFragment.orderList,
 * passing a status code that ShopViewHelper maps from order_status_all and the row's order_code.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

internal class OrderItemClickListener(private val fragment: GoodsEvaluatedOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes orderList, the list the adapter was built with in initView.
        val status = ShopViewHelper.mapOrderStatusCode(fragment.orderList[position].order_status_all.toInt())
        OrderDetailView1Activity.start(status, fragment.orderList[position].order_code)
    }
}
