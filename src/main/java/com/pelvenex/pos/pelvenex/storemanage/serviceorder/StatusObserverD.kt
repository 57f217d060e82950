package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

// Reloads from the first page when the "36" choice event arrives.
internal class StatusObserverD(private val fragment: GoodsCancelledOrdersFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        // Other values and null are ignored. Page is reset first so the callback replaces the
        // list.
        if (value == "36") {
            fragment.page = 1
            fragment.loadOrders(1)
        }
    }
}
