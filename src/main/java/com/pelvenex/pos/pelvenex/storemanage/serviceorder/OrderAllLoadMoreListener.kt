/*
 * Advances page before requesting, so OrderAllCallback sees a page above 1 and appends.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.chad.library.adapter.base.BaseQuickAdapter

internal class OrderAllLoadMoreListener(private val f: ServiceUnpaidOrdersFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() { f.page += 1; f.loadPage(f.page) }
}
