/*
 * Reloads the tab counts whenever orderConfirmPreGoodsSingle emits; the Boolean value itself is
 * ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

/**
 * 商品订单页面
 */
internal class GoodsOrderRefreshObserver(private val fragment: GoodsOrderTabFragment) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        fragment.loadTabCounts()
    }
}
