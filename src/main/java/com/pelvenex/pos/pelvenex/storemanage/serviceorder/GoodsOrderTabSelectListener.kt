/*
 * Records a tapped goods tab in OrderStateHolder as "3" followed by its position, so tab 4 gives
 * "34"; reselecting a tab does nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

internal class GoodsOrderTabSelectListener(private val fragment: GoodsOrderTabFragment) :
    OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        fragment.status = "3"
        OrderStateHolder.setOrderStatus(fragment.status + position.toString())
    }

    override fun onTabReselect(position: Int) {}
}
