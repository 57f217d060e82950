/*
 * Reloads GoodsToShipOrdersFragment from page 1 on every change, whatever the Boolean holds, null
 * included.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class ReloadObserver(private val fragment: GoodsToShipOrdersFragment) : Observer<Boolean> {
    override fun onChanged(shouldReload: Boolean?) {
        fragment.page = 1
        fragment.loadOrders()
    }
}
