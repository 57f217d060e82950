/*
 * Keeps OrderActivity's page index in step with the ViewPager. Each page selection passes its
 * position to setPageIndex, while scroll progress and scroll-state changes are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.viewpager.widget.ViewPager

/**
 * tab 选中联动
 */
class OrderPageChangeListener internal constructor(
    private val activity: OrderActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        activity.setPageIndex(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
