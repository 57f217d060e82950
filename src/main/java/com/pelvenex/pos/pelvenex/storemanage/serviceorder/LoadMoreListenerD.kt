/*
 * On the adapter's load-more request, raises GoodsCancelledOrdersFragment.page by one and loads
 * that page, so page 1 leads to 2.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListenerD(private val fragment: GoodsCancelledOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.page++
        fragment.loadOrders(fragment.page)
    }
}
