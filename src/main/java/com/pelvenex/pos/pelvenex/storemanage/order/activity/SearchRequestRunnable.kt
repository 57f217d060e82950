/*
 * Asks GoodsOrderSearchActivity to load the first page of orders.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

/**
 * 发起搜索请求
 */
class SearchRequestRunnable(
    private val activity: GoodsOrderSearchActivity
) : Runnable {

    override fun run() {
        GoodsOrderSearchActivity.loadOrders(activity, 1)
    }

}
