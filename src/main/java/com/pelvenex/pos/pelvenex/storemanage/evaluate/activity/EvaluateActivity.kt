/*
 * Hosts two tabs, customer reviews and effect tracking, in a ViewPager that is linked to a sliding
 * tab strip. initView fills the fragment list, gives it and the titles to the pager adapter, and
 * then binds the tab layout to the pager.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.CustomerEvaluateFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.EffectTraceFragment

/**
 * 用户评价/效果追踪页面
 */
class EvaluateActivity : BaseTitleActivity() {
    private val fragments = ArrayList<Fragment>()
    /**
     * Titles pair with fragments by index, so this order must match the order of the add calls in
     * initView.
     */
    private val tabTitles = arrayOf("用户评价", "效果追踪")

    override fun getLayoutId(): Int = R.layout.activity_evaluate

    override fun initView() {
        initTabTitleBarBack()
        fragments.add(CustomerEvaluateFragment())
        fragments.add(EffectTraceFragment())
        findViewById<ViewPager>(ViewIds.vpEvaluate).adapter = TitleStatePagerAdapter(tabTitles, fragments, supportFragmentManager)
        // SlidingTabLayout.setViewPager reads the pager's adapter, so this call has to come after
        // the adapter is set.
        findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).setViewPager(findViewById<ViewPager>(ViewIds.vpEvaluate))
    }
}
