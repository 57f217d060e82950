/*
 * Requests the next page of ServiceRefundOrdersFragment, raising pageNum first so the callback
 * appends the response.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

class OrderListLoadMoreListener(private val fragment: ServiceRefundOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.pageNum += 1
        fragment.loadPage(fragment.pageNum)
    }

}
