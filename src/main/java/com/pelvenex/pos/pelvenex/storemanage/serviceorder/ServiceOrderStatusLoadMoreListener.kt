/*
 * Moves GoodsAllOrdersFragment to its next page and requests it.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceOrderStatusLoadMoreListener(
    private val fragment: GoodsAllOrdersFragment,
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // Raised first so ServiceOrderStatusCallback sees a page above 1 and appends.
        fragment.pageIndex += 1
        fragment.loadPage(fragment.pageIndex)
    }
}
