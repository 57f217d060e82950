/*
 * On each load-more request from the adapter, advances GoodsOrderSearchActivity's page index by
 * one and loads that page.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多
 */
internal class SearchLoadMoreListener(
    private val activity: GoodsOrderSearchActivity
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        // The index is raised before loading, so loadOrders gets the new value; for example, 2
        // becomes 3 and page 3 is requested.
        GoodsOrderSearchActivity.setPageIndex(activity, GoodsOrderSearchActivity.getPageIndex(activity) + 1)
        GoodsOrderSearchActivity.loadOrders(activity, GoodsOrderSearchActivity.getPageIndex(activity))
    }

}
