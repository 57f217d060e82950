/*
 * Reloads from page 1 only when onOrderChoice emits "12"; other values and null are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class OrderAllRefreshObserver(private val f: ServiceUnpaidOrdersFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t == "12") { f.page = 1; f.requestOrders(f.page) }
    }
}
