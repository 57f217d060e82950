/*
 * Checks the coupon and activity pages of CouponActivitiesActivity, reached from either dashboard
 * at grid position 4. open() selects a ViewPager page and waits until that page's fragment has a
 * view and both of its lists, ongoing and ended, have rows. The tests then read rows after a
 * forced layout, toggle a coupon's description between one and ten lines, and fold sections by
 * tapping their titles.
 */
package com.pelvenex.pos.pelvenex.cases

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.storemanage.coupon.ActivityListFragment
import com.pelvenex.pos.pelvenex.storemanage.coupon.CouponFragment
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.activity.CouponActivitiesActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The coupons and the store activities, active and expired, in their folding sections. */
class CouponActivityTest : AppTestBase() {

    /**
     * Returns the personal dashboard's root when store is false; otherwise switches to the store
     * dashboard and returns that root once visible.
     */
    private fun home(home: HomePageActivity, store: Boolean): View {
        idleUntil { home.supportFragmentManager.fragments.any { it is PersonalManageFragment && it.isVisible } }
        val personal = home.supportFragmentManager.fragments.first { it is PersonalManageFragment }.requireView()
        if (!store) return personal
        personal.findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        idleUntil { home.supportFragmentManager.fragments.any { it is HomeStoreFragment && it.isVisible } }
        return home.supportFragmentManager.fragments.first { it is HomeStoreFragment }.requireView()
    }

    /** Opens 门店活动 (personal home) or 优惠与活动 (store home) and waits for the page's two lists. */
    private fun open(store: Boolean, page: Int): Pair<CouponActivitiesActivity, View> {
        val home = loginAndOpenHome(MANAGER)
        val root = home(home, store)
        // Both grids open this screen from position 4.
        root.findViewById<RecyclerView>(if (store) ViewIds.rvHomeStore else ViewIds.rvHomePersonal)
            .findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val screen = opened(home) as CouponActivitiesActivity
        screen.findViewById<ViewPager>(ViewIds.vpCoupon).currentItem = page
        // Page 0 holds CouponFragment and any other page holds ActivityListFragment.
        val type: Class<out Fragment> = if (page == 0) CouponFragment::class.java else ActivityListFragment::class.java
        idleUntil { screen.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        val view = screen.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // Waits until both lists have rows, so a page whose ended list is empty would never get
        // past this point.
        idleUntil { rows(view, ViewIds.rvCouponIng) > 0 && rows(view, ViewIds.rvCouponEd) > 0 }
        return screen to view
    }

    private fun rows(root: View, id: Int) = root.findViewById<RecyclerView>(id).adapter!!.itemCount

    private fun row(root: View, list: Int, position: Int): View {
        val rv = root.findViewById<RecyclerView>(list)
        // Forces a layout large enough for the holders to exist; without it
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun couponsShowActiveAndExpiredAndATapUnfoldsTheDescription() {
        val (_, root) = open(store = false, page = 0)
        // shop 1: C001-C003 still valid, C004 (五一) expired
        assertEquals(3, rows(root, ViewIds.rvCouponIng))
        assertEquals(1, rows(root, ViewIds.rvCouponEd))
        // latest end first: C003 (the black card-only style), then C001
        val first = row(root, ViewIds.rvCouponIng, 0)
        assertEquals(listOf("¥50", "仅限线下办卡使用"), listOf(text(first, R.id.tvMoney), text(first, R.id.tvPriceInfo)))
        val second = row(root, ViewIds.rvCouponIng, 1)
        assertEquals(listOf("¥30", "满200元可用"), listOf(text(second, R.id.tvMoney), text(second, R.id.tvPriceInfo)))
        val desc = first.findViewById<TextView>(R.id.tvDesc)
        assertEquals("8月底前有效立减券", desc.text.toString())
        // Each tap on llUserInfo toggles the description between 10 lines and 1 line.
        first.findViewById<View>(R.id.llUserInfo).performClick()
        assertEquals(10, desc.maxLines)
        first.findViewById<View>(R.id.llUserInfo).performClick()
        assertEquals(1, desc.maxLines)

        assertTitleFolds(root, ViewIds.tvCouponIng, ViewIds.rvCouponIng)
    }

    @Test
    fun activitiesFromTheStoreHomeShowOngoingAndEnded() {
        val (_, root) = open(store = true, page = 1)
        // Shop 1 has two ongoing activities and one ended activity.
        assertEquals(2, rows(root, ViewIds.rvCouponIng))
        assertEquals(1, rows(root, ViewIds.rvCouponEd))
        val ended = row(root, ViewIds.rvCouponEd, 0)
        assertEquals("五一焕新", text(ended, R.id.tvTitle))
        assertEquals("已结束", text(ended, R.id.tvStatus))
        assertEquals("活动卖点：五一期间美白焕肤疗程立减100元", text(ended, R.id.tvDesc))
        assertEquals("进行中", text(row(root, ViewIds.rvCouponIng, 0), R.id.tvStatus))

        // Tapping the ended section's title hides its list.
        root.findViewById<View>(ViewIds.tvCouponEd).performClick()
        assertEquals(View.GONE, root.findViewById<View>(ViewIds.rvCouponEd).visibility)
    }
}
