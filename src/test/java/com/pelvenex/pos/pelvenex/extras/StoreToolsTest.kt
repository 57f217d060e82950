/*
 * Exercises the store tools reached from the store dashboard under Robolectric: data-analysis
 * figures and charts, the purchase list and detail, the terms web page, ticket inspection and the
 * guest QR code. storeHome logs in with a role and switches the personal dashboard to the store
 * one, and each test then taps an entry and casts the screen that opens. Wherever a screen fills
 * from the server, the test waits before asserting. The small readers text, points, texts and
 * records turn views into plain strings and floats for comparison.
 */
package com.pelvenex.pos.pelvenex.extras

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.charts.LineChart
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.common.HFWebActivity
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.homepage.activity.InspectTicketActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.AboutActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.PersonalCenterActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity.DataAnalysisActivity
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.purchase.activity.PurchaseActivity
import com.pelvenex.pos.pelvenex.storemanage.purchase.activity.PurchaseDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.MyScanActivity
import com.pelvenex.pos.pelvenex.view.LineChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Data analysis, purchase, the web page, festival tickets and the guest QR code. */
class StoreToolsTest : AppTestBase() {

    /**
     * Throws if id is missing from a or is not a TextView.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Defaults to MANAGER; the change button on the personal dashboard swaps in the store
     * fragment, whose view is returned along with the home activity.
     */
    private fun storeHome(phone: String = MANAGER): Pair<HomePageActivity, View> {
        val home = loginAndOpenHome(phone)
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        return home to shown<HomeStoreFragment>(home)
    }

    /**
     * These are the four trend charts on the data-analysis screen, checked together when the range
     * switches.
     */
    private val charts = listOf(R.id.lineChartView0, R.id.lineChartView1, R.id.lineChartView2, R.id.lineChartView3)

    /**
     * Reads the y values of the first data set in the chart's inner LineChart; it throws while the
     * chart has no data, which is why the wait below wraps it in runCatching.
     */
    private fun points(a: Activity, chart: Int) = a.findViewById<LineChartView>(chart).findViewById<LineChart>(R.id.lineChart).data
        .getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    @Test
    fun dataAnalysisShowsYesterdaysFiguresAndSwitchesTheTrendRange() {
        val (home, store) = storeHome()
        val grid = store.findViewById<RecyclerView>(ViewIds.rvHomeStore)
        // Position 1 of the store grid opens data analysis; its holder exists only after layout,
        // so it is awaited.
        idleUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val data = opened(home) as DataAnalysisActivity
        // The figures can be filled before the chart has data, so the wait covers both.
        idleUntil { text(data, R.id.tvOrderNum2).isNotEmpty() && runCatching { points(data, R.id.lineChartView0) }.isSuccess }

        // the stand-in's yesterday (06-17): two paid orders for 474.00 against one the day before
        assertEquals(listOf("2", "订单笔数(笔) : 2", "2", "100%", "474.00", "15.80", "0"),
            listOf(R.id.tvOrderNum, R.id.tvOrderNum2, R.id.tvOrderNumDay, R.id.tvOrderNumDayRate, R.id.tvMoneyNum, R.id.tvDistributeNum, R.id.tvPullNum)
                .map { text(data, it) })
        // The seven daily order counts end at 2, and the amounts end at 474, matching the money
        // figure shown above.
        assertEquals(listOf(1f, 1f, 1f, 1f, 2f, 1f, 2f), points(data, R.id.lineChartView0))
        assertEquals(listOf(158f, 378f, 398f, 98f, 466f, 398f, 474f), points(data, R.id.lineChartView1))
        // For the 30-day range, each of the four charts holds 30 points, and the fourth sums to 2
        // over the month.
        click(data, R.id.rbDay30)
        assertEquals(listOf(30, 30, 30, 30), charts.map { points(data, it).size })
        assertEquals(2f, points(data, R.id.lineChartView3).sum())
        // Switching back checks that every chart shrinks to 7 points again, so the range is not
        // stuck at 30.
        click(data, R.id.rbDay7)
        assertEquals(listOf(7, 7, 7, 7), charts.map { points(data, it).size })
    }

    @Test
    fun purchaseListIsEmptyAndTheDetailAsksForItsPurchase() {
        // The OWNER role opens purchasing; its list comes back empty, so the empty view shows and
        // the adapter has no rows.
        val (home, store) = storeHome(OWNER)
        store.findViewById<View>(ViewIds.llStoreBuy).performClick()
        val purchase = opened(home) as PurchaseActivity
        assertEquals(View.VISIBLE, purchase.findViewById<View>(R.id.emptyView).visibility)
        assertTrue(texts(purchase.findViewById(R.id.emptyView)).contains("暂无采购单"))
        assertEquals(0, purchase.findViewById<RecyclerView>(R.id.rvPurchase).adapter!!.itemCount)

        // a row would open the detail through its launcher; the detail asks purchase/info for that purchase
        PurchaseDetailActivity.start("1")
        assertEquals(PurchaseDetailActivity::class.java, appStarted().javaClass)
        // toBlocking().first() waits for the single response; purchase 1 returns code 0, a price
        // of 480000 and two goods, while id 9 returns only an error message.
        val info = ApiClient.apiService.fetchPurchaseInfo("1").toBlocking().first()
        assertEquals(listOf("0", 480000, 2), listOf(info.code, info.data.purchase_price, info.data.goods_list.size))
        assertEquals("采购单不存在", ApiClient.apiService.fetchPurchaseInfo("9").toBlocking().first().msg)
    }

    /**
     * Concatenates the text of every TextView under v, depth-first and with no separators; other
     * leaf views add nothing.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun aboutOpensTheServiceContractPageAndBackWalksItsHistory() {
        val home = loginAndOpenHome(STAFF)
        // Position 5 of the personal grid opens the personal center.
        val grid = shown<PersonalManageFragment>(home).findViewById<RecyclerView>(ViewIds.rvHomePersonal)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val center = opened(home) as PersonalCenterActivity
        click(center, R.id.tvItemAbout)
        val about = opened(center) as AboutActivity
        click(about, ViewIds.tvTerms)
        val web = opened(about) as HFWebActivity
        val view = web.findViewById<WebView>(R.id.act_web_view)
        val url = shadowOf(view).lastLoadedUrl
        // The page is served from the test server's root: the api/pos/ suffix is removed from the
        // base URL and service-contract.html is appended.
        assertEquals(server.baseUrl().removeSuffix("api/pos/") + "service-contract.html", url)
        // The URL is actually fetched, to confirm the server returns the page with its title.
        assertTrue(URL(url).readText().contains("<title>服务协议</title>"))
        assertEquals("服务协议", text(web, ViewIds.tvTitleContentBlack))
        assertTrue(view.settings.javaScriptEnabled)

        // With history available, back must call goBack once and keep the screen open; the 300 ms
        // idle lets any delayed back handling run first.
        shadowOf(view).setCanGoBack(true)
        web.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        // Without history, back finishes the screen instead.
        shadowOf(view).setCanGoBack(false)
        web.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(web.isFinishing)

        // offline, the layer covers the page
        assertEquals(View.GONE, web.findViewById<View>(R.id.actLayerView).visibility)
        // With no active network, the next web screen opened must show its covering layer, which
        // was gone while online.
        shadowOf(web.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(about, ViewIds.tvTerms)
        assertEquals(View.VISIBLE, opened(about).findViewById<View>(R.id.actLayerView).visibility)
    }

    /**
     * Taps scan and checks that the request went to MyScanActivity. It then builds that scanner
     * with the code under stub.scan.result and hands its result code and intent back to the
     * inspection screen. Toasts are reset first, so each scan's message is awaited on its own.
     */
    private fun scan(inspect: InspectTicketActivity, code: String) {
        ShadowToast.reset()
        click(inspect, ViewIds.flScan)
        val request = shadowOf(inspect).nextStartedActivityForResult
        assertEquals(MyScanActivity::class.java.name, request.intent.component!!.className)
        val scanner = Robolectric.buildActivity(MyScanActivity::class.java, Intent(request.intent).putExtra("stub.scan.result", code)).setup().get()
        shadowOf(inspect).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /**
     * Each record row, flattened to its concatenated text.
     */
    private fun records(inspect: InspectTicketActivity) = rowViews(inspect.findViewById(ViewIds.rvRecord)).map { texts(it) }

    @Test
    fun scannedTicketIsLetInOnceADayAndUnknownOrUsedOnesAreRefused() {
        val (home, store) = storeHome()
        store.findViewById<View>(ViewIds.ivBanner).performClick()
        val inspect = opened(home) as InspectTicketActivity

        scan(inspect, "FC202506001")
        idleUntil { text(inspect, ViewIds.tvName).isNotEmpty() }
        assertEquals(listOf("刘洋", "首次\n 入场", "夏日美肌节门票", "9900", "悦颜美容·朝阳店", "订单", "P0004", "2025-12-31"),
            listOf(ViewIds.tvName, ViewIds.tvIsFirstFlag, ViewIds.tvActivityName, ViewIds.tvActivityPrice, ViewIds.tvShopName,
                ViewIds.tvBuyPipe, ViewIds.tvOrderCode, ViewIds.tvExpireTime).map { text(inspect, it) })
        // A successful check adds exactly one record.
        assertEquals(1, records(inspect).size)

        // Scanning the same ticket again on the same day is refused with a toast.
        scan(inspect, "FC202506001")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("门票今日已使用", ShadowToast.getTextOfLatestToast())
        // An unknown code is refused with a different toast.
        scan(inspect, "FC000")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("无效的门票", ShadowToast.getTextOfLatestToast())

        // a ticket let in on an earlier day enters again
        scan(inspect, "FC202506002")
        idleUntil { text(inspect, ViewIds.tvName) == "周婷" }
        assertEquals(listOf("非首次\n 入场", "朋友赠送"), listOf(ViewIds.tvIsFirstFlag, ViewIds.tvBuyPipe).map { text(inspect, it) })
        // zip stops at the shorter list, so only the first two records are checked: the new record
        // comes first with a date-only prefix, and the earlier one shows its full time.
        assertEquals(listOf(true, true), records(inspect).zip(listOf("验票成功2025-06-18", "验票成功2025-06-12 14:00:00")).map { (r, e) -> r.startsWith(e) })
    }

    @Test
    fun guestQrCodeShowsTheStaffMembersCode() {
        val (home, store) = storeHome()
        store.findViewById<View>(ViewIds.llStoreExtGuest).performClick()
        val guest = opened(home) as ExtGuestActivity
        assertEquals(listOf("悦颜美容·朝阳店", "李娜"), listOf(text(guest, ViewIds.tvShopName), text(guest, ViewIds.tvName)))
        val qr = guest.findViewById<SimpleDraweeView>(ViewIds.sdvImg)
        // Fresco sets the drawable only once the image has loaded, so the request is inspected
        // after that.
        idleUntil { qr.drawable != null }
        // Only the end of the request URI is compared, so the server host does not matter.
        assertTrue((qr.controller as PipelineDraweeController).imageRequest.sourceUri.toString().endsWith("/img/qrcode-102-430.png"))
    }
}
