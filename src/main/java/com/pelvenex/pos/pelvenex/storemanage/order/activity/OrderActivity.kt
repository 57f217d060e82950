/*
 * Hosts the order screen: a tab strip over a ViewPager with three top-level order lists (service,
 * distribution earnings and goods), plus a date filter row and a search row. initView resets
 * OrderStateHolder and builds the pages. initListener hands this activity to helper listeners for
 * the tab strip, the pager, the date row, the search row and the push event. setPageIndex records
 * which page is visible and, for pages that have their own status tabs, stores the matching status
 * key in OrderStateHolder.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.order.events.EventHub
import app.res.ViewIds
import app.util.DateTimePicker
import app.util.StatusBarHelper
import app.util.getColorRes
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitlePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsOrderListFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsOrderTabFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceOrderTabFragment
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

/**
 * 订单页
 */
class OrderActivity : BaseTitleActivity() {
    /**
     * Titles pair by index with the fragments added in initView, so index 0 is the service page, 1
     * the distribution page and 2 the goods page.
     */
    private val tabTitles = arrayOf("服务订单", "分销收益订单", "商品订单")
    private val fragments = ArrayList<Fragment>()
    /**
     * Index into fragments of the page in view; it starts at 0, the service page.
     */
    private var pageIndex = 0

    override fun initListener() {
        EventHub.jpushToOrderPage.observe(this, OrderTabObserver(this))

        findViewById<LinearLayout>(ViewIds.llDate).setOnClickListener(OrderDateClickListener(this))
        DateTimePicker.getInstance().setListener(DatePickerCallback())
        findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).setOnTabSelectListener(OrderTabSelectListener(this))
        findViewById<ViewPager>(ViewIds.viewPage).addOnPageChangeListener(OrderPageChangeListener(this))

        findViewById<LinearLayout>(ViewIds.llSearchRoot).setOnClickListener(OrderNextPageClickListener(this))
    }

    override fun initView() {
        setTitle("订单", true)
        StatusBarHelper.setStatusBarColor(this, getColorRes(R.color.colorPurple))
        // The holder outlives the screen: a new order page starts without a date range, on the
        // service tab's second status tab, which is the one it shows first.
        OrderStateHolder.startOver("11")

        fragments.add(ServiceOrderTabFragment())
        fragments.add(GoodsOrderListFragment())
        fragments.add(GoodsOrderTabFragment())
        // A limit of 3 with only 3 pages keeps every page alive, so each page keeps its view for
        // setPageIndex to read through tab.view.
        findViewById<ViewPager>(ViewIds.viewPage).offscreenPageLimit = tabTitles.size
        findViewById<ViewPager>(ViewIds.viewPage).adapter = TitlePagerAdapter(tabTitles, fragments, supportFragmentManager)
        findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).setViewPager(findViewById(ViewIds.viewPage))
    }

    // 当前显示的是那一页
    fun getPageIndex(): Int {
        return pageIndex
    }

    /**
     * i must be 0 to 2, or fragments[i] throws. pageIndex is stored even when the early return
     * below skips the status update.
     */
    fun setPageIndex(i: Int) {
        pageIndex = i
        // The status key names the list in view, which a date choice reloads; the distribution
        // tab has no status tabs.
        val tab = fragments[i]
        // Returns early when the page has no view yet or its layout has no inner pager, which
        // leaves the previous status key in OrderStateHolder.
        val pager = tab.view?.findViewById<ViewPager>(ViewIds.viewPager) ?: return
        // The key joins the outer fragment's status with the inner pager's selected position, so
        // each status tab gets its own key.
        if (tab is ServiceOrderTabFragment) OrderStateHolder.setOrderStatus(tab.status + pager.currentItem)
        if (tab is GoodsOrderTabFragment) OrderStateHolder.setOrderStatus(tab.status + pager.currentItem)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }
}
