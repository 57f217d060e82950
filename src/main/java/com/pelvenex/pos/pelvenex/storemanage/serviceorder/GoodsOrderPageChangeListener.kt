/*
 * Records the selected goods page in OrderStateHolder whenever the pager changes page.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.viewpager.widget.ViewPager
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

internal class GoodsOrderPageChangeListener(private val fragment: GoodsOrderTabFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // status is reset to "3" each time, so position 2 stores "32".
        fragment.status = "3"
        OrderStateHolder.setOrderStatus(fragment.status + position.toString())
    }

    override fun onPageScrolled(
        arg0: Int, arg1: Float, arg2: Int
    ) {
    }

    override fun onPageScrollStateChanged(arg0: Int) {}
}
