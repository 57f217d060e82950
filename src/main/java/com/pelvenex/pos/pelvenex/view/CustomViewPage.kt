/*
 * A ViewPager whose swipe paging can be switched off. With canScroll false it never intercepts
 * touch events, so children still get touches but drags no longer turn the page. Scrolling is
 * allowed by default.
 */
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPage : ViewPager {
    private var canScroll = true
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (canScroll) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }
}
