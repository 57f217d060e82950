/*
 * Hosts five service-order lists in a ViewPager under a sliding tab strip. loadTabCounts sends
 * orderCounter with no argument to ServiceOrderCountCallback, which badges tab 1, and it runs at
 * start and on each orderConfirmPreSingle event. Tab taps and page swipes both write status plus
 * position to OrderStateHolder.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.fragment.app.Fragment
import app.net.ApiClient
import app.order.events.EventHub
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.common.TitlePagerAdapter
import kotlinx.android.synthetic.main.fragment_service_order.*

class ServiceOrderTabFragment : BaseLayoutFragment() {

    // These titles are in the same order as the fragments added in initView, and both lists go to
    // TitlePagerAdapter together.
    private val titles = arrayOf("全部", "待处理", "待付款", "已评价", "退款")
    private val fragments = ArrayList<Fragment>()
    private var tabAdapter: TitlePagerAdapter? = null

    var status = "1"

    override fun getLayoutId(): Int = R.layout.fragment_service_order

    fun loadTabCounts() {
        ApiClient.apiService.orderCounter()
            .request(ServiceOrderCountCallback(this))
    }

    override fun initData() {
        loadTabCounts()
    }

    override fun initListener() {
        slideTabLayout.setOnTabSelectListener(ServiceOrderTabSelectListener(this))
        viewPager.addOnPageChangeListener(ServiceOrderPageChangeListener(this))
        EventHub.orderConfirmPreSingle.observe(this, ServiceOrderRefreshObserver(this))
    }

    override fun initView() {
        // Five titles give a limit of 4, so every page lies within the limit of any other page.
        viewPager.offscreenPageLimit = titles.size - 1
        fragments.clear()
        fragments.add(ServiceAllOrdersFragment())
        fragments.add(ServicePendingOrdersFragment())
        fragments.add(ServiceUnpaidOrdersFragment())
        fragments.add(ServiceEvaluatedOrdersFragment())
        fragments.add(ServiceRefundOrdersFragment())
        // Without a context no adapter is attached, but currentItem is still set below.
        if (context != null) {
            tabAdapter = TitlePagerAdapter(titles, fragments, childFragmentManager)
            viewPager.adapter = tabAdapter
            slideTabLayout.setViewPager(viewPager)
        }
        viewPager.currentItem = 1
    }

}
