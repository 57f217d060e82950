/*
 * Resets page to 1 and reloads ServicePendingOrdersFragment on every change, ignoring the value.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class ServiceOrderAllRefreshObserver(
    private val fragment: ServicePendingOrdersFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        fragment.page = 1
        fragment.requestOrders(fragment.page)
    }
}
