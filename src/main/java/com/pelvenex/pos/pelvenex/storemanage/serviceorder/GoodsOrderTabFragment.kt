/*
 * Hosts seven goods-order lists in a ViewPager under a sliding tab strip. loadTabCounts feeds
 * GoodsOrderCountCallback, which badges tab 1, and it runs at start and on each
 * orderConfirmPreGoodsSingle event. Tab taps and page swipes both write status plus position to
 * OrderStateHolder.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.fragment.app.Fragment
import app.net.ApiClient
import app.order.events.EventHub
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.common.TitlePagerAdapter
import kotlinx.android.synthetic.main.fragment_goods_order_2.*

class GoodsOrderTabFragment : BaseLayoutFragment() {

    // These titles are in the same order as the fragments added in initView, and both lists go to
    // TitlePagerAdapter together.
    private val titles = arrayOf("全部", "待处理", "待提货", "待发货", "待收货", "已评价", "已取消")
    private val fragments = ArrayList<Fragment>()
    private var tabAdapter: TitlePagerAdapter? = null

    var status = "3"

    override fun getLayoutId(): Int = R.layout.fragment_goods_order_2

    fun loadTabCounts() {
        ApiClient.apiService.orderCounter("3")
            .request(GoodsOrderCountCallback(this))
    }

    override fun initData() {
        loadTabCounts()
    }

    override fun initListener() {
        slideTabLayout.setOnTabSelectListener(GoodsOrderTabSelectListener(this))
        viewPager.addOnPageChangeListener(GoodsOrderPageChangeListener(this))
        EventHub.orderConfirmPreGoodsSingle.observe(this, GoodsOrderRefreshObserver(this))
    }

    override fun initView() {
        // The ViewPager retains four pages on each side of the current one.
        viewPager.offscreenPageLimit = 4
        // The list is cleared first so that a repeated initView does not add a second set of
        // fragments.
        fragments.clear()
        fragments.add(GoodsAllOrdersFragment())
        fragments.add(GoodsPendingOrdersFragment())
        fragments.add(GoodsToPickUpOrdersFragment())
        fragments.add(GoodsToShipOrdersFragment())
        fragments.add(GoodsToReceiveOrdersFragment())
        fragments.add(GoodsEvaluatedOrdersFragment())
        fragments.add(GoodsCancelledOrdersFragment())
        if (context != null) {
            tabAdapter = TitlePagerAdapter(titles, fragments, childFragmentManager)
            viewPager.adapter = tabAdapter
            slideTabLayout.setViewPager(viewPager)
        }
        // The pager opens on tab 1, the tab that carries the count badge.
        viewPager.currentItem = 1
    }
}
