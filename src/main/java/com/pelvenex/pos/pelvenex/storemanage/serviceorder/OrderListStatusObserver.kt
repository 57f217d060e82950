/*
 * Reloads ServiceRefundOrdersFragment from page 1 only when the value is "14"; any other value,
 * null included, is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class OrderListStatusObserver(private val fragment: ServiceRefundOrdersFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        if (value == "14") {
            fragment.pageNum = 1
            fragment.loadPage(fragment.pageNum)
        }
    }

}
