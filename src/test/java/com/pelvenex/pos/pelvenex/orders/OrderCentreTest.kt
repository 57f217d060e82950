/*
 * Robolectric tests for the order centre opened from the store home. They cover its three top tabs
 * (service, distribution, goods), the status tabs inside the service and goods tabs with their
 * pending badges, paging of the service "all" list, and the date-range filter. Lists are found by
 * fragment type across nested fragment managers. Rows come from a BaseQuickAdapter holding
 * OrderIndexBean or OrderIndexBean2 items, and codes reads order codes from either type. Server
 * answers land on the main looper, so each check waits with idleUntil before it compares.
 */
package com.pelvenex.pos.pelvenex.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.ServiceOrderSearchActivity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsOrderListFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsOrderTabFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceUnpaidOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsPendingOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServicePendingOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsCancelledOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceAllOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceEvaluatedOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsAllOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsToShipOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceRefundOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsToPickUpOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsToReceiveOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsEvaluatedOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceOrderTabFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The order centre from the store home, its three tabs, status lists, badges, paging and date range. */
class OrderCentreTest : AppTestBase() {

    private fun openOrders() = fromStoreHome(ViewIds.llStoreOrder) as OrderActivity

    /**
     * Flattens the fragment tree depth first, with each parent before its children. This finds
     * status lists held in child fragment managers.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> OrderActivity.list(): RecyclerView {
        // Waits for a fragment of type T that has a view. The list is taken from
        // rvServiceOrderSub, or from layoutRv when that id is absent, since list fragments use one
        // id or the other.
        idleUntil { all(supportFragmentManager).any { it is T && it.view != null } }
        val v = all(supportFragmentManager).first { it is T }.requireView()
        return v.findViewById(ViewIds.rvServiceOrderSub) ?: v.findViewById(ViewIds.layoutRv)
    }

    private inline fun <reified T : Fragment> OrderActivity.statusTabs(): SlidingTabLayout {
        idleUntil { all(supportFragmentManager).any { it is T && it.view != null } }
        return all(supportFragmentManager).first { it is T }.requireView().findViewById(ViewIds.slideTabLayout)
    }

    /**
     * Any item that is not an OrderIndexBean.DataBean is cast to OrderIndexBean2.DataBean, so a
     * third item type would throw ClassCastException.
     */
    private fun codes(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map {
        if (it is OrderIndexBean.DataBean) it.order_code else (it as OrderIndexBean2.DataBean).order_code
    }

    /** Idles until the list shows [expected] (the answers come on the main looper), then checks it. */
    private fun assertCodes(expected: List<String>, rv: RecyclerView) {
        // runCatching absorbs any failure of the wait at the 3_000 limit. assertEquals then
        // reports the expected and actual codes instead.
        runCatching { idleUntil(3_000) { codes(rv) == expected } }
        assertEquals(expected, codes(rv))
    }

    /**
     * Clicks the parent view of tab i's title, which selects that tab.
     */
    private fun tab(strip: SlidingTabLayout, i: Int) = (strip.getTitleView(i).parent as View).performClick()

    private fun text(rv: RecyclerView, pos: Int, id: Int) =
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Reads and removes the next started intent from the application's shadow, so a start from any
     * activity is seen.
     */
    private fun startedScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A row's tap opens the order detail with the row's order code. */
    private fun assertRowOpensDetail(rv: RecyclerView, code: String) {
        // Only position 0 is clicked, so callers pass the code of the first row.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = startedScreen()
        assertEquals(OrderDetailView1Activity::class.java.name, intent.component!!.className)
        assertEquals(code, intent.getStringExtra("order_code"))
    }

    @Test
    fun orderCentreOpensFromTheStoreHomeWithThreeTabsAndSearchesTheTabInView() {
        val orders = openOrders()
        val strip = orders.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle)
        assertEquals(listOf("服务订单", "分销收益订单", "商品订单"), (0 until strip.tabCount).map { strip.getTitleView(it).text.toString() })

        click(orders, ViewIds.llSearchRoot)
        // getIntExtra defaults to 0, so a missing extra fails. From the service tab, witch_page is
        // 1; after switching to top tab 2 it is 3, which is the tab index plus one.
        assertEquals(1, startedScreen().getIntExtra("witch_page", 0))
        tab(strip, 2)
        click(orders, ViewIds.llSearchRoot)
        val intent = startedScreen()
        assertEquals(ServiceOrderSearchActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("witch_page", 0))
    }

    @Test
    fun serviceStatusTabsListTheirOrdersWithThePendingBadge() {
        val orders = openOrders()
        val strip = orders.statusTabs<ServiceOrderTabFragment>()
        idleUntil { strip.getMsgView(1).visibility == View.VISIBLE }
        // The badge on status tab 1 counts pending service orders. Its 2 matches P0003 and P0004,
        // which are listed on that tab below.
        assertEquals("2", strip.getMsgView(1).text.toString())

        tab(strip, 0)
        // This list is not in code order, since P0008 comes before P0006. The expected list
        // records the server's order exactly.
        assertCodes(listOf("P0001", "P0002", "P0003", "P0004", "P0005", "P0008", "P0006", "P0011", "P0007", "P0009", "P0010"),
            orders.list<ServiceAllOrdersFragment>())
        tab(strip, 1)
        val pending = orders.list<ServicePendingOrdersFragment>()
        assertCodes(listOf("P0003", "P0004"), pending)
        assertEquals("吴倩", text(pending, 0, ViewIds.tvUserName))
        assertEquals("待确认", text(pending, 0, ViewIds.tvStatus))
        tab(strip, 2)
        assertCodes(listOf("P0001", "P0002"), orders.list<ServiceUnpaidOrdersFragment>())
        tab(strip, 3)
        assertCodes(listOf("P0006", "P0007"), orders.list<ServiceEvaluatedOrdersFragment>())
        tab(strip, 4)
        val refunds = orders.list<ServiceRefundOrdersFragment>()
        assertCodes(listOf("P0008", "P0009"), refunds)
        assertRowOpensDetail(refunds, "P0008")
    }

    @Test
    fun goodsStatusTabsListTheirOrdersWithThePendingBadge() {
        val orders = openOrders()
        tab(orders.findViewById(ViewIds.slideTabLayoutTitle), 2)
        val strip = orders.statusTabs<GoodsOrderTabFragment>()
        idleUntil { strip.getMsgView(1).visibility == View.VISIBLE }
        // The goods badge of 2 matches the two pending orders, G0012 and G0013.
        assertEquals("2", strip.getMsgView(1).text.toString())

        tab(strip, 0)
        // Nine goods orders appear here. Each of the six status tabs that follow lists a subset of
        // them.
        assertCodes(listOf("G0012", "G0013", "G0014", "G0015", "G0016", "G0017", "G0018", "G0019", "G0020"),
            orders.list<GoodsAllOrdersFragment>())
        tab(strip, 1)
        val pending = orders.list<GoodsPendingOrdersFragment>()
        assertCodes(listOf("G0012", "G0013"), pending)
        assertEquals("孙悦", text(pending, 0, ViewIds.tvUserName))
        assertEquals("待处理", text(pending, 0, ViewIds.tvStatus))
        tab(strip, 2)
        assertCodes(listOf("G0014"), orders.list<GoodsToPickUpOrdersFragment>())
        tab(strip, 3)
        assertCodes(listOf("G0015", "G0016"), orders.list<GoodsToShipOrdersFragment>())
        tab(strip, 4)
        assertCodes(listOf("G0017"), orders.list<GoodsToReceiveOrdersFragment>())
        tab(strip, 5)
        assertCodes(listOf("G0018"), orders.list<GoodsEvaluatedOrdersFragment>())
        tab(strip, 6)
        val cancelled = orders.list<GoodsCancelledOrdersFragment>()
        assertCodes(listOf("G0019"), cancelled)
        assertRowOpensDetail(cancelled, "G0019")
    }

    @Test
    fun distributionTabListsTheDistributionOrders() {
        val orders = openOrders()
        tab(orders.findViewById(ViewIds.slideTabLayoutTitle), 1)
        val list = orders.list<GoodsOrderListFragment>()
        // D0024 is listed ahead of D0021, so this order is also the server's order and not code
        // order.
        assertCodes(listOf("D0024", "D0021", "D0022", "D0023"), list)
        assertEquals("孙悦", text(list, 0, ViewIds.tvUserName))
        assertEquals("待处理", text(list, 0, ViewIds.tvStatus))
        assertRowOpensDetail(list, "D0024")
    }

    @Test
    fun aListLoadsItsNextPageOnScrollAndEndsAfterTheLast() {
        val orders = openOrders()
        // the 全部 list loads as the screen opens: let that answer land before the orders below change it
        val list = orders.list<ServiceAllOrdersFragment>()
        // The 11 seeded service orders must be shown before orders are added, or the first answer
        // could overwrite the reloads counted below.
        idleUntil { codes(list).size == 11 }
        // ten more service orders, paid in cash at the counter: 21 in all, two pages of 20
        repeat(10) {
            // toBlocking().first() waits for each create to answer, so all ten exist before the
            // reload. That gives 11 + 10 = 21 orders, one more than a 20-row page.
            ApiClient.apiService.createOrder(mapOf("sku_code" to "S301", "price" to "9900", "pay_type" to "3")).toBlocking().first()
        }
        // the tab's select and the pager's page change each reload the first page: both answers land before the scroll
        var reloads = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloads++ } })
        tab(orders.statusTabs<ServiceOrderTabFragment>(), 0)
        // Both reloads must land before the scroll, or a late first-page answer could replace the
        // second page.
        idleUntil { reloads == 2 }
        assertEquals(20, codes(list).size)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { codes(list).size == 21 }
        // Sorted codes cover P0001 to P0011 and P0029 to P0038. "%04d" pads 29 to give "P0029".
        assertEquals(((1..11) + (29..38)).map { "P%04d".format(it) }, codes(list).sorted())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // With rows at positions 0 to 20, position 21 is the footer. Once no page remains, it is a
        // TextView showing the no-more-data text.
        idleUntil { list.findViewHolderForAdapterPosition(21)?.itemView.let { it is TextView && it.text == "没有更多数据" } }
        assertEquals(21, codes(list).size)
    }

    @Test
    fun theDateRangeNarrowsTheListInViewAndEachListOpenedAfter() {
        val orders = openOrders()
        val pending = orders.list<ServicePendingOrdersFragment>()
        assertCodes(listOf("P0003", "P0004"), pending)

        click(orders, ViewIds.llDate)
        val dialog = ShadowDialog.getLatestDialog()
        // The picker is read from the tag of the first child of the dialog's content view, as in
        // the seller note test.
        val picker = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as TimePickerView
        val day = Calendar.getInstance().apply { set(2025, Calendar.JUNE, 18) }
        picker.setDate(day)
        // After setDate, tapping the end field leaves both fields showing the chosen day, a
        // one-day range.
        dialog.findViewById<View>(ViewIds.tvDateEnd).performClick()
        assertEquals("2025-06-18", dialog.findViewById<TextView>(ViewIds.tvDateStart).text.toString())
        assertEquals("2025-06-18", dialog.findViewById<TextView>(ViewIds.tvDateEnd).text.toString())
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()

        // the 待处理 service list in view reloads: no order waiting on the 18th
        assertCodes(emptyList(), pending)
        val strip = orders.statusTabs<ServiceOrderTabFragment>()
        tab(strip, 0)
        // The range carries over to another status tab: within that day, only P0001 is in the
        // service "all" list.
        assertCodes(listOf("P0001"), orders.list<ServiceAllOrdersFragment>())
        // the goods tab's list in view follows when its tab is shown
        tab(orders.findViewById(ViewIds.slideTabLayoutTitle), 2)
        // The goods tab's pending list uses the range once it is shown, which leaves only G0012.
        assertCodes(listOf("G0012"), orders.list<GoodsPendingOrdersFragment>())
    }
}
