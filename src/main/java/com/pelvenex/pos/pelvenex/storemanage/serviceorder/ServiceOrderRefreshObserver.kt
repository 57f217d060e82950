/*
 * Reloads the tab counts whenever orderConfirmPreSingle emits; the Boolean value itself is
 * ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

/**
 * 订单管理页面
 */
internal class ServiceOrderRefreshObserver(private val fragment: ServiceOrderTabFragment) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        fragment.loadTabCounts()
    }
}
