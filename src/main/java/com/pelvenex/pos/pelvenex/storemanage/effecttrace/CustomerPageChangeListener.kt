/*
 * Pager callback registered by CustomerEvaluateFragment; all three methods have empty bodies, so
 * page changes trigger nothing here.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.viewpager.widget.ViewPager

class CustomerPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
