/*
 * Exercises the order centre's search screen under Robolectric: openSearch reaches it from the
 * store home on a chosen tab, type fills the keyword and advances the main looper past the
 * screen's one-second delay, and the helpers read back result codes, history chips and which panel
 * is visible. The stored search history in SessionStore is the state shared across tests, so it is
 * reset before each one. The paging test also creates orders through ApiClient before searching,
 * which grows the result set past one page.
 */
package com.pelvenex.pos.pelvenex.orders

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.SessionStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.order.activity.ServiceOrderSearchActivity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.view.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Searching the orders of the order centre's tab in view, its history, clear and cancel; the search's paging. */
class OrderSearchTest : AppTestBase() {

    /**
     * Tests compare the history chips exactly, so the stored history is reset before each test
     * rather than carried over from an earlier one.
     */
    @Before
    fun noHistory() {
        SessionStore.searchTag = ""
    }

    /** Opens the order centre from the store home and taps its search bar on tab [tab]. */
    private fun openSearch(tab: Int = 0): ServiceOrderSearchActivity {
        val orders = fromStoreHome(ViewIds.llStoreOrder)
        (orders.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).getTitleView(tab).parent as View).performClick()
        click(orders, ViewIds.llSearchRoot)
        return opened(orders) as ServiceOrderSearchActivity
    }

    /** Types [text] and lets the search's one-second delay pass. */
    private fun type(search: ServiceOrderSearchActivity, text: String) {
        search.findViewById<EditText>(ViewIds.etSearch).setText(text)
        // The main looper is paused under Robolectric, so only tasks due within the advanced
        // second run; a search posted with a longer delay would still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    private fun results(search: ServiceOrderSearchActivity) = search.findViewById<RecyclerView>(ViewIds.rvSearch)

    /**
     * Every adapter item is cast to OrderIndexBean.DataBean, so a list holding any other item type
     * fails here with a ClassCastException rather than a mismatch.
     */
    private fun codes(search: ServiceOrderSearchActivity) =
        (results(search).adapter as BaseQuickAdapter<*, *>).data.map { (it as OrderIndexBean.DataBean).order_code }

    /**
     * Each FlowLayout child is read as a TextView in child order, which is the order the
     * assertions give for oldest-to-newest keywords.
     */
    private fun history(search: ServiceOrderSearchActivity) = search.findViewById<FlowLayout>(ViewIds.flowLayout).let { f ->
        (0 until f.childCount).map { (f.getChildAt(it) as TextView).text.toString() }
    }

    private fun shown(search: ServiceOrderSearchActivity, id: Int) = search.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aKeywordListsTheMatchingServiceOrdersAndJoinsTheHistory() {
        // The leading comma yields no chip of its own, as the assertion below finds exactly one
        // entry.
        SessionStore.searchTag = ",孙悦"
        val search = openSearch()
        assertEquals(listOf("孙悦"), history(search))

        type(search, "吴倩")
        // Results arrive asynchronously, so the test waits for a non-empty list before comparing
        // codes.
        idleUntil { codes(search).isNotEmpty() }
        assertEquals(listOf("P0003", "P0006", "P0011"), codes(search))
        // A search with results shows the list and hides the history panel.
        assertTrue(shown(search, ViewIds.rvSearch) && !shown(search, ViewIds.llSearchHistory))

        // Clearing the keyword empties the field and swaps back to the history panel, where the
        // searched keyword now follows the seeded one.
        click(search, ViewIds.ivClose)
        assertEquals("", search.findViewById<EditText>(ViewIds.etSearch).text.toString())
        assertTrue(shown(search, ViewIds.llSearchHistory) && !shown(search, ViewIds.rvSearch))
        assertEquals(listOf("孙悦", "吴倩"), history(search))

        click(search, ViewIds.tvCancel)
        assertTrue(search.isFinishing)
    }

    @Test
    fun theGoodsTabSearchesGoodsOrdersAndAnEmptyKeywordIsNotSent() {
        val search = openSearch(tab = 2)
        // typed and wiped within the second: the delayed searches find no keyword
        search.findViewById<EditText>(ViewIds.etSearch).setText("孙")
        // After the second passes, the blank keyword writes nothing to the stored history and the
        // history panel stays visible.
        type(search, "")
        assertEquals("", SessionStore.searchTag)
        assertTrue(shown(search, ViewIds.llSearchHistory))

        type(search, "孙悦")
        idleUntil { codes(search).isNotEmpty() }
        // Tab 2 lists goods orders, so the codes start with G rather than P.
        assertEquals(listOf("G0012", "G0016", "G0020"), codes(search))
        type(search, "无此顾客")
        // A keyword with no match empties the list but keeps the list panel showing instead of
        // returning to the history.
        idleUntil { codes(search).isEmpty() }
        assertTrue(shown(search, ViewIds.rvSearch))
    }

    @Test
    fun searchResultsLoadTheNextPageOnScrollAndEndAfterTheLast() {
        val search = openSearch()
        // ten more service orders, paid in cash at the counter: 21 codes starting "P00"
        repeat(10) {
            // Each creation is awaited with toBlocking().first() before the next, so all ten exist
            // before the search runs.
            ApiClient.apiService.createOrder(mapOf("sku_code" to "S301", "price" to "9900", "pay_type" to "3")).toBlocking().first()
        }
        type(search, "P00")
        // The first page stops at 20 of the 21 matching codes.
        idleUntil { codes(search).size == 20 }
        val list = results(search)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { codes(search).size == 21 }
        // Worked count: the eleven seeded codes P0001 to P0011 plus the ten new ones P0029 to
        // P0038 make 21; sorting removes any dependence on the order the pages arrive.
        assertEquals(((1..11) + (29..38)).map { "P%04d".format(it) }, codes(search).sorted())

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling past the last page adds a footer row at position 21, right after the 21
        // orders, instead of loading more codes.
        idleUntil { list.findViewHolderForAdapterPosition(21)?.itemView.let { it is TextView && it.text == "没有更多数据" } }
        assertEquals(21, codes(search).size)
    }
}
