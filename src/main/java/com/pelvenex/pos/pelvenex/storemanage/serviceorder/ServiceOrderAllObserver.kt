/*
 * Reloads ServicePendingOrdersFragment from page 1 only when the value equals "11". Other values
 * and null are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class ServiceOrderAllObserver(
    private val fragment: ServicePendingOrdersFragment,
) : Observer<String> {
    override fun onChanged(value: String?) {
        if (value == "11") {
            fragment.page = 1
            fragment.requestOrders(fragment.page)
        }
    }
}
