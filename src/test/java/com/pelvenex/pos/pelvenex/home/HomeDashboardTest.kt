/*
 * Checks both home dashboards under Robolectric: the personal one shown after login and the store
 * one reached through its change button. The tests read figures, arrow icons and chart entries off
 * the views. They then tap each grid item or shortcut and compare the class of the screen it
 * starts. Access rules are checked by expecting a toast and no started activity. The last two
 * tests drive MiniStatusCallback and ChartDataBinder directly with JSON parsed by Gson, so their
 * edge cases need no server.
 */
package com.pelvenex.pos.pelvenex.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.personal.ui.HomeStoreFragment
import app.personal.ui.MiniStatusCallback
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import app.util.ChartDataBinder
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.homepage.activity.InspectTicketActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.HomeExplorerActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyAchievementActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyCustomerActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyOrderActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.PersonalShopRankActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.TrainingActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.PersonalCenterActivity
import com.pelvenex.pos.pelvenex.storemanage.MiniCardRankActivity
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.AccountManageActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseActivity
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.activity.CouponActivitiesActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity.DataAnalysisActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopTrendBean
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateActivity
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity
import com.pelvenex.pos.pelvenex.storemanage.purchase.activity.PurchaseActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.StoreIncomeActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean
import com.pelvenex.pos.pelvenex.view.LineChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The personal and the store dashboards of the home screen, their figures and the screens they open. */
class HomeDashboardTest : AppTestBase() {

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Joins the text of every child of a LinearLayout; each child is cast to TextView, so any
     * other view kind throws.
     */
    private fun texts(root: View, id: Int) =
        (root.findViewById<LinearLayout>(id)).let { l -> (0 until l.childCount).joinToString("") { (l.getChildAt(it) as TextView).text } }

    /**
     * Returns the resource id the arrow's drawable was created from, which tells the up, flat and
     * down arrows apart.
     */
    private fun arrow(root: View, id: Int) = shadowOf(root.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * The holder exists only once the grid has laid out that position; before that, the !! throws.
     */
    private fun gridItem(root: View, grid: Int, position: Int) =
        root.findViewById<RecyclerView>(grid).findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps [view] and builds the screen it started, as Android would. */
    private fun opens(home: Activity, view: View): Class<*> {
        view.performClick()
        return opened(home).javaClass
    }

    /**
     * Waits for the store notice and for the mini-card rank row to become visible, so callers
     * start from a loaded store dashboard.
     */
    private fun storeHome(phone: String): Pair<HomePageActivity, View> {
        val home = loginAndOpenHome(phone)
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        val store = shown<HomeStoreFragment>(home)
        idleUntil { text(store, ViewIds.tvNoticeStore).isNotEmpty() && store.findViewById<View>(ViewIds.llRankItem).visibility == View.VISIBLE }
        return home to store
    }

    @Test
    fun personalHomeShowsTheMonthsFiguresAndOpensItsScreens() {
        val home = loginAndOpenHome(STAFF)
        val root = shown<PersonalManageFragment>(home)
        // Rank, notice and new goods fill in separately, so all three are awaited.
        idleUntil { text(root, ViewIds.tvRankNum).isNotEmpty() && text(root, ViewIds.tvNotice).isNotEmpty() && text(root, ViewIds.tvNewGoods).isNotEmpty() }

        assertEquals("王芳  (美容师)", text(root, ViewIds.tvStoreName))
        // Figures come in this order: amount, rank, then count and rate for pulls, orders and
        // income.
        assertEquals(listOf("1160", "第1名", "1", "0%", "576", "45%", "584", "100%"), listOf(ViewIds.tvMoney, ViewIds.tvRankNum,
            ViewIds.tvPullNum, ViewIds.tvPullRate, ViewIds.tvOrderNum, ViewIds.tvOrderRate, ViewIds.tvIncomeNum, ViewIds.tvIncomeRate).map { text(root, it) })
        // The 0% pull rate shows the flat grey arrow, while the positive order and income rates
        // show the red up arrow.
        assertEquals(listOf(R.drawable.arrow_gary_hor, R.drawable.arrow_red_up, R.drawable.arrow_red_up),
            listOf(ViewIds.ivPullArrow, ViewIds.ivOrderArrow, ViewIds.ivIncomeArrow).map { arrow(root, it) })
        val chart = root.findViewById<LineChartView>(ViewIds.lineChartView).findViewById<LineChart>(R.id.lineChart)
        val set = chart.data.getDataSetByIndex(0)
        // the last 7 of the month's 18 days: service P0005 on the 12th, service P0004 and distribution D0021 on the 15th
        assertEquals(listOf(0f to 378f, 1f to 0f, 2f to 0f, 3f to 466f, 4f to 0f, 5f to 0f, 6f to 0f),
            (0 until set.entryCount).map { set.getEntryForIndex(it).let { e -> e.x to e.y } })
        // The x positions 0 to 6 carry the last seven day labels of the month.
        assertEquals((12..18).map { "06/$it" }, (0..6).map { chart.xAxis.getFormattedLabel(it.toFloat()) })
        assertEquals("新品上市：玻尿酸精华液50ml装", text(root, ViewIds.tvNewGoods))
        assertEquals("端午节营业时间调整通知", text(root, ViewIds.tvNotice))

        // The first grid item is not implemented: it shows a toast and starts nothing.
        gridItem(root, ViewIds.rvHomePersonal, 0).performClick()
        assertEquals("此功能暂未开发", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        // Items 1 to 5 each start a screen; opens taps them one at a time and resolves each start
        // before the next tap.
        assertEquals(listOf(MyAchievementActivity::class.java, MyOrderActivity::class.java, TrainingActivity::class.java,
            CouponActivitiesActivity::class.java, PersonalCenterActivity::class.java),
            (1..5).map { opens(home, gridItem(root, ViewIds.rvHomePersonal, it)) })
        assertEquals(listOf(PersonalShopRankActivity::class.java, MessageNotifyActivity::class.java, ExtGuestActivity::class.java,
            HomeExplorerActivity::class.java, MyCustomerActivity::class.java, InspectTicketActivity::class.java),
            listOf(ViewIds.tvRankNum, ViewIds.rlMsgNotify, ViewIds.llExtGuest, ViewIds.llHomeExplosions, ViewIds.llGuestHobby, ViewIds.ivBanner)
                .map { opens(home, root.findViewById(it)) })
    }

    @Test
    fun storeHomeShowsTheTopThreeMiniCardShopsAndOpensItsScreens() {
        // OWNER sees the full store dashboard, which the grid checks below rely on.
        val (home, root) = storeHome(OWNER)

        assertEquals("北京·悦颜美容·朝阳店", text(root, ViewIds.tvStoreName))
        // ranked by Mini cards sold: 西城店 4 (to 3 customers), 朝阳店 3, 海淀店 2; 通州店 (1) is not on the row
        assertEquals(listOf("悦颜美容·西城店", "悦颜美容·朝阳店", "悦颜美容·海淀店"), listOf(ViewIds.tvStore0, ViewIds.tvStore1, ViewIds.tvStore2).map { text(root, it) })
        // Each mini-card cell is a LinearLayout of TextViews, joined by texts; for ranks 0 to 2,
        // each shop's member count comes before its cards sold.
        assertEquals(listOf("会员3个", "已售4张", "会员3个", "已售3张", "会员2个", "已售2张"),
            listOf(ViewIds.mcl00, ViewIds.mcl01, ViewIds.mcl10, ViewIds.mcl11, ViewIds.mcl20, ViewIds.mcl21).map { texts(root, it) })
        idleUntil { text(root, ViewIds.tvNoticeStore).isNotEmpty() && text(root, ViewIds.tvNewGoodsStore).isNotEmpty() }
        assertEquals("新品上市：玻尿酸精华液50ml装", text(root, ViewIds.tvNewGoodsStore))
        assertEquals("端午节营业时间调整通知", text(root, ViewIds.tvNoticeStore))

        // All six store grid items open screens for the owner, unlike for staff below.
        assertEquals(listOf(StoreIncomeActivity::class.java, DataAnalysisActivity::class.java, EvaluateActivity::class.java,
            CaseActivity::class.java, CouponActivitiesActivity::class.java, AccountManageActivity::class.java),
            (0..5).map { opens(home, gridItem(root, ViewIds.rvHomeStore, it)) })
        assertEquals(listOf(VipActivity::class.java, ExtGuestActivity::class.java, OrderActivity::class.java, PurchaseActivity::class.java,
            MessageNotifyActivity::class.java, MiniCardRankActivity::class.java, InspectTicketActivity::class.java),
            listOf(ViewIds.llStoreVIPLogin, ViewIds.llStoreExtGuest, ViewIds.llStoreOrder, ViewIds.llStoreBuy, ViewIds.rlMsgNotify,
                ViewIds.includeMiniCardRank, ViewIds.ivBanner).map { opens(home, root.findViewById(it)) })
    }

    @Test
    fun levelOneStaffIsRefusedIncomeAnalysisAndAccountsButOpensTheRest() {
        val (home, root) = storeHome(STAFF)
        // Positions 0, 1 and 5 are income, analysis and accounts; for STAFF each of them must
        // toast a refusal and start nothing.
        for (position in listOf(0, 1, 5)) {
            // Resetting before each tap stops a toast left from the previous pass from satisfying
            // the check.
            ShadowToast.reset()
            gridItem(root, ViewIds.rvHomeStore, position).performClick()
            assertEquals("你没有此功能操作权限", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(home).nextStartedActivity)
        }
        // Positions 2 to 4 still open their screens for staff.
        assertEquals(listOf(EvaluateActivity::class.java, CaseActivity::class.java, CouponActivitiesActivity::class.java),
            (2..4).map { opens(home, gridItem(root, ViewIds.rvHomeStore, it)) })
    }

    @Test
    fun miniCardRowIsHiddenWhenTheRankingIsEmptyShortOrRefused() {
        val (home, root) = storeHome(MANAGER)
        // The callback is built on the same fragment instance that owns the row.
        val fragment = home.supportFragmentManager.fragments.first { it is HomeStoreFragment } as HomeStoreFragment
        val row = root.findViewById<View>(ViewIds.llRankItem)
        // Two shops are fewer than the three places the row shows.
        val two = """[{"shop_name":"a","pay_num":"2"},{"shop_name":"b","pay_num":"1"}]"""
        for (answer in listOf("""{"code":"0","data":[]}""", """{"code":"0","data":$two}""", """{"code":"1001","msg":"登录已失效"}""")) {
            // The row is made visible before each answer, so every case must hide it by itself;
            // the answer string is the failure message.
            row.visibility = View.VISIBLE
            MiniStatusCallback(fragment).onNext(Gson().fromJson(answer, GetSellMiniStatusBean::class.java))
            // Empty data, a short list and an error code must all leave the row INVISIBLE, not
            // GONE.
            assertEquals(answer, View.INVISIBLE, row.visibility)
        }
    }

    @Test
    fun chartBinderPlotsTheLastSevenOrThirtyDaysAtPositionsFromZero() {
        // The chart view is built on its own, with no screen around it, so ChartDataBinder can be
        // called directly.
        val view = LineChartView(RuntimeEnvironment.getApplication())
        val chart = view.findViewById<LineChart>(R.id.lineChart)
        fun plotted() = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).let { e -> e.x to e.y } } }
        // The 7-day series gets ten labels with values 1 to 10; the 30-day series gets 35 labels
        // but only 31 values.
        val days = (1..10).map { "06-%02d".format(it) }
        val trend = Gson().fromJson("""{"day7":{"online_order_count":{"date":${Gson().toJson(days)},"data":[1,2,3,4,5,6,7,8,9,10]}},
            "day30":{"seller_profit":{"date":${Gson().toJson((1..35).map { "d$it" })},"data":${(1..31).toList()}}}}""",
            StatsShopTrendBean.DataBean::class.java)

        ChartDataBinder.showDay7OnlineOrders(view, trend.day7.online_order_count, "线上订单")
        assertEquals("线上订单", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Only the last seven points are kept and re-indexed from 0, so x 0 gets value 4 and x 6
        // gets value 10.
        assertEquals((0..6).map { it.toFloat() to (it + 4).toFloat() }, plotted())
        assertEquals(days.takeLast(7), (0..6).map { chart.xAxis.getFormattedLabel(it.toFloat()) })

        // With only three days, all three are plotted at x 0 to 2, including the zero.
        trend.day7.online_order_count.date = days.take(3)
        trend.day7.online_order_count.data = listOf(5, 0, 8)
        ChartDataBinder.showDay7OnlineOrders(view, trend.day7.online_order_count, "线上订单")
        assertEquals(listOf(0f to 5f, 1f to 0f, 2f to 8f), plotted())

        // the 30-day seller profit trims dates and values each to their own last 30
        ChartDataBinder.showDay30SellerProfit(view, trend.day30.seller_profit, "分销收益")
        // Values 1 to 31 trimmed to their last 30 give 2 to 31 at x 0 to 29, while labels d1 to
        // d35 trimmed to their last 30 start at d6.
        assertEquals((0..29).map { it.toFloat() to (it + 2).toFloat() }, plotted())
        assertEquals(listOf("d6", "d35"), listOf(0f, 29f).map { chart.xAxis.getFormattedLabel(it) })
    }
}
