/*
 * Reloads from page 1 only on true; false and null leave the list untouched.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class OrderAllReloadObserver(private val f: ServiceUnpaidOrdersFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) { f.page = 1; f.requestOrders(f.page) }
    }
}
