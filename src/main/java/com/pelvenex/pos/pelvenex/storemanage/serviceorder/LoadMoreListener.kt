/*
 * On the adapter's load-more request, raises pageNum by one and requests that page, so page 1
 * leads to page 2.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val fragment: GoodsToReceiveOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.pageNum++
        fragment.loadPage(fragment.pageNum)
    }
}
