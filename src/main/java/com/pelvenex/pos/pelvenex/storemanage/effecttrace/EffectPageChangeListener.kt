/*
 * Pager callback registered by EffectTraceFragment; all three methods have empty bodies, so page
 * movement triggers no action here.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.viewpager.widget.ViewPager

class EffectPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
