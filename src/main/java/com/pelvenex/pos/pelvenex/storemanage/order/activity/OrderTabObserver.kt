/*
 * Observes an Int and moves the activity's SlidingTabLayout to tab 0 when the value is 1.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.lifecycle.Observer
import app.res.ViewIds
import com.flyco.tablayout.SlidingTabLayout

/**
 * tab 选中联动
 */
internal class OrderTabObserver(
    private val activity: OrderActivity
) : Observer<Int> {

    override fun onChanged(it: Int?) {
        // Null and every value other than 1, including 0, select tab 2.
        if (it == 1) {
            activity.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).currentTab = 0
        } else {
            activity.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).currentTab = 2
        }
    }

}
