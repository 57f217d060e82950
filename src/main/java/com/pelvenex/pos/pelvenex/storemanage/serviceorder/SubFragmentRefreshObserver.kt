/*
 * Reloads ServiceAllOrdersFragment from page 1 only when the event carries "10"; null or any other
 * value is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

/**
 * 订单管理页 全部列表刷新
 */
internal class SubFragmentRefreshObserver(private val fragment: ServiceAllOrdersFragment) :
    Observer<String> {
    override fun onChanged(type: String?) {
        if (type == "10") {
            fragment.pageIndex = 1
            fragment.loadPage(1)
        }
    }
}
