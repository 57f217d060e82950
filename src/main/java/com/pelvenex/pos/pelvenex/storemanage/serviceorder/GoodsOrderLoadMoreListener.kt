/*
 * Requests the next page when the list nears its end.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

internal class GoodsOrderLoadMoreListener(private val fragment: GoodsOrderListFragment) :
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // page is incremented first so the callback sees page > 1 and appends the rows.
        fragment.page++
        fragment.loadOrders(fragment.page)
    }
}
