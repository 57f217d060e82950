/*
 * Moves ServicePendingOrdersFragment to its next page and requests it.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceOrderAllLoadMoreListener(
    private val fragment: ServicePendingOrdersFragment,
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // Raised before the request so page already names the requested page when the response
        // arrives.
        fragment.page += 1
        fragment.loadPage(fragment.page)
    }
}
