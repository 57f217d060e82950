/*
 * Applies one page of order search results to GoodsOrderSearchActivity. Page 1 replaces the held
 * order list, later pages are appended through the adapter, and an empty page tells the adapter
 * there is nothing more to load.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * 订单列表接口回调
 */
class OrderListCallback internal constructor(
    private val activity: GoodsOrderSearchActivity
) : BaseObserver<OrderIndexBean>() {

    override fun onPreHandle(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            // Example: page index 1 clears and refills the list, while index 3 appends through
            // addData and marks that load-more as complete.
            if (GoodsOrderSearchActivity.getPageIndex(activity) == 1) {
                GoodsOrderSearchActivity.getOrders(activity).clear()
                GoodsOrderSearchActivity.getOrders(activity).addAll(t.data)
            } else {
                GoodsOrderSearchActivity.getAdapter(activity).addData(t.data)
                GoodsOrderSearchActivity.getAdapter(activity).loadMoreComplete()
            }
        } else {
            // An empty page at any index, including 1, ends loading and leaves the current list
            // untouched.
            GoodsOrderSearchActivity.getAdapter(activity).loadMoreEnd(false)
        }
        GoodsOrderSearchActivity.getAdapter(activity).notifyDataSetChanged()
    }

}
