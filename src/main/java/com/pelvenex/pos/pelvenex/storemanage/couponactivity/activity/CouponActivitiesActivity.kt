/*
 * Shows a two-tab screen whose pager switches between a coupon fragment and an activity-list
 * fragment. initView fills the fragment list, gives the titles and fragments to the pager adapter,
 * then binds the tab strip to that pager.
 */
package com.pelvenex.pos.pelvenex.storemanage.couponactivity.activity

import androidx.fragment.app.Fragment
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.coupon.ActivityListFragment
import com.pelvenex.pos.pelvenex.storemanage.coupon.CouponFragment
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivitiesActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_coupon

    // Titles pair with fragments by index, so their order must match the add order in initView.
    private val titles = arrayOf("优惠券","活动")
    private val fragments = ArrayList<Fragment>()

    override fun initView() {
        initTabTitleBar()
        fragments.add(CouponFragment())
        fragments.add(ActivityListFragment())
        // The adapter needs both lists filled first, since it receives them here.
        vpCoupon.adapter =TitleStatePagerAdapter(titles,fragments,supportFragmentManager)
        // Called after the adapter is set so the tabs are built from the pager's pages.
        slideTabLayoutTitle.setViewPager( vpCoupon)

    }
}
