/*
 * Reloads from pageIndex 1 on every emission, whatever the Boolean's value, null included.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class OrderStatusReloadObserver(private val f: GoodsToPickUpOrdersFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        f.pageIndex = 1
        f.requestOrders(f.pageIndex)
    }
}
