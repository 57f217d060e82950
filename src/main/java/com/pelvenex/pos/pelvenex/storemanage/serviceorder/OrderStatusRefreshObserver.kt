/*
 * Reloads from pageIndex 1 only when the string is "32"; other values and null do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class OrderStatusRefreshObserver(private val f: GoodsToPickUpOrdersFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t == "32") { f.pageIndex = 1; f.requestOrders(f.pageIndex) }
    }
}
