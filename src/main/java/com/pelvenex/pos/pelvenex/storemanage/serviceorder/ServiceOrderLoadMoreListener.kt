/*
 * Raises GoodsToShipOrdersFragment's page before requesting it, so ServiceOrderCallback appends
 * the response instead of replacing the list.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceOrderLoadMoreListener(private val fragment: GoodsToShipOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.page += 1
        fragment.loadOrders(fragment.page)
    }

}
