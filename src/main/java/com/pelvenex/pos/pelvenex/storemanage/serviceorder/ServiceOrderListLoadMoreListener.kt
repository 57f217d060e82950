/*
 * Moves ServiceAllOrdersFragment to its next page and requests it.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceOrderListLoadMoreListener(
    private val fragment: ServiceAllOrdersFragment,
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // Raised first so ServiceOrderListCallback sees a page above 1 and appends.
        fragment.pageIndex += 1
        fragment.loadPage(fragment.pageIndex)
    }
}
