/*
 * Records the selected service page in OrderStateHolder whenever the pager changes page.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.viewpager.widget.ViewPager
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

internal class ServiceOrderPageChangeListener(private val fragment: ServiceOrderTabFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // status is reset to "1" each time, so position 4 stores "14".
        fragment.status = "1"
        OrderStateHolder.setOrderStatus(fragment.status + position.toString())
    }

    override fun onPageScrolled(
        arg0: Int, arg1: Float, arg2: Int
    ) {
    }

    override fun onPageScrollStateChanged(arg0: Int) {}
}
