/*
 * Reloads GoodsPendingOrdersFragment from page 1 only when the value equals "31". Other values and
 * null are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class ServicePageObserver(
    private val fragment: GoodsPendingOrdersFragment,
) : Observer<String> {
    override fun onChanged(value: String?) {
        if (value ==  "31") {
            fragment.page = 1
            fragment.requestOrders(fragment.page)
        }
    }
}
