/*
 * Reloads GoodsAllOrdersFragment from page 1 only when the value equals "30". Other values and
 * null are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class ServiceOrderStatusObserver2(
    private val fragment: GoodsAllOrdersFragment,
) : Observer<String> {
    override fun onChanged(value: String?) {
        if (value == "30") {
            fragment.pageIndex = 1
            fragment.loadOrders(fragment.pageIndex)
        }
    }
}
