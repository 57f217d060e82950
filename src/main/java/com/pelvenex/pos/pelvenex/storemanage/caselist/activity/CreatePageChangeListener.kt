/*
 * Keeps the step indicator and activity.step in line with the ViewPager. Each selected page index
 * is passed to CaseStepView and stored as step, and the next-step button moves to step plus one.
 * The scroll callbacks do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import androidx.viewpager.widget.ViewPager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.view.CaseStepView

/**
 * 创建案例ViewPage翻页监听器
 */
class CreatePageChangeListener(private val activity: CreateCaseActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.findViewById<CaseStepView>(R.id.caseStepVIew).setCurrPage(position)
        activity.step = position
    }
}
