/*
 * Passes the position of each newly selected tab to OrderActivity.setPageIndex; reselecting the
 * current tab does nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * tab 选中联动
 */
class OrderTabSelectListener internal constructor(
    private val activity: OrderActivity
) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        activity.setPageIndex(position)
    }

}
