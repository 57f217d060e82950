/*
 * Same as ReloadObserver: any emitted value, even false or null, resets to page 1 and reloads.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class ReloadObserverB(private val fragment: GoodsToShipOrdersFragment) : Observer<Boolean> {
    override fun onChanged(shouldReload: Boolean?) {
        fragment.page = 1
        fragment.loadOrders()
    }
}
