/*
 * Reloads GoodsToReceiveOrdersFragment from page 1 only when the value is "34"; every other value,
 * null included, is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

class ServiceOrderStatusObserver(private val fragment: GoodsToReceiveOrdersFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        if (value == "34") {
            fragment.pageNum = 1
            fragment.loadPage(fragment.pageNum)
        }
    }

}
