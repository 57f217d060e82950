package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

// Reloads from the first page when the "35" choice event arrives.
internal class StatusObserver(private val fragment: GoodsEvaluatedOrdersFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        // Other values, including null, are ignored. The event is shared with the other order
        // fragments.
        if (value == "35") {
            fragment.pageNum = 1
            fragment.requestPage(1)
        }
    }
}
