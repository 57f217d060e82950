/*
 * Records a tapped service tab in OrderStateHolder as "1" followed by its position, so tab 2 gives
 * "12"; reselecting a tab does nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

internal class ServiceOrderTabSelectListener(private val fragment: ServiceOrderTabFragment) :
    OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        fragment.status = "1"
        OrderStateHolder.setOrderStatus(fragment.status + position.toString())
    }

    override fun onTabReselect(position: Int) {}
}
