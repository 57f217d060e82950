/*
 * On each load-more request, raises pageIndex by one and asks the fragment's requestPage for that
 * page.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

internal class OrderStatusLoadMoreListener(private val f: GoodsToPickUpOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() { f.pageIndex += 1; f.requestPage(f.pageIndex) }
}
