/*
 * Ignores the Boolean it receives and reloads GoodsToReceiveOrdersFragment from page 1, resetting
 * pageNum first.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class RefreshObserver(private val fragment: GoodsToReceiveOrdersFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        fragment.pageNum = 1
        fragment.requestPage(1)
    }
}
