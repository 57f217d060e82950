/*
 * Drives the app under Robolectric to check four things: the goods-promotion screen, its share
 * dialog, the poster screen, and how JPush broadcasts are handled. The UI tests log in and reach
 * the explorer through the explosions entry on the personal dashboard. shareDialog builds on
 * explorer and taps share on the first goods row, so every share test starts from a fresh explorer
 * and dialog. The push tests send broadcasts with JPush action names and drain the main looper
 * before asserting. Both push tests read the targets list, so a type added there changes the
 * expected routing and the expected sounds together.
 */
package com.pelvenex.pos.pelvenex.extras

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.goods.GoodsHolder
import app.order.events.EventHub
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.HomeExplorerActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleIncomeActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleRankActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity.DataAnalysisActivity
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.DistributeIncomeActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.OnlineIncomeRankActivity
import com.pelvenex.pos.pelvenex.wxapi.ShareImageActivity
import com.pelvenex.pos.pelvenex.wxapi.WXEntryActivity
import d.i.a.a.e.goods.OrderGoodsFragment
import d.i.a.a.e.goods.StockGoodsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Goods to promote, sharing them, the WeChat callback, and what a push opens and plays. */
class ShareAndPushTest : AppTestBase() {

    /**
     * Logs in as STAFF, taps the explosions entry and returns the screen that tap started; the
     * cast fails if any other activity was opened.
     */
    private fun explorer(): HomeExplorerActivity {
        val home = loginAndOpenHome(STAFF)
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.llHomeExplosions).performClick()
        return opened(home) as HomeExplorerActivity
    }

    /**
     * Row data arrives asynchronously, so this waits until more than position rows are laid out;
     * asking for position 1 needs at least two row views.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idleUntil { rowViews(list).size > position }
        return rowViews(list)[position]
    }

    /**
     * Every row read here must contain a tvTitle TextView, or the null lookup throws.
     */
    private fun title(row: View) = row.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun goodsToPromoteListHomeGoodsAndServicesEachWithItsOwnImages() {
        val explorer = explorer()
        // Goods sit in OrderGoodsFragment and services in StockGoodsFragment, and each fragment
        // has its own rvExplorer list.
        val goods = fragmentOf<OrderGoodsFragment>(explorer).requireView().findViewById<RecyclerView>(ViewIds.rvExplorer)
        // Waiting for the full count first makes the title checks run against both rows, not a
        // partly loaded list.
        idleUntil { goods.adapter!!.itemCount == 2 }
        assertEquals(listOf("玻尿酸精华液", "修护面膜(10片)"), (0..1).map { title(row(goods, it)) })
        assertEquals(" #补水 #保湿", row(goods, 0).findViewById<TextView>(R.id.tvTag).text.toString())
        // three images fill two pages of two, one image one page and a blank one: each row pages through its own images only
        assertEquals(listOf(2, 2), (0..1).map { row(goods, it).findViewById<ViewPager>(R.id.innerViewPager).adapter!!.count })

        // Moving the pager to its second page brings up the services fragment, so its list is only
        // looked up after the switch.
        explorer.findViewById<ViewPager>(R.id.viewPage).currentItem = 1
        val services = fragmentOf<StockGoodsFragment>(explorer).requireView().findViewById<RecyclerView>(ViewIds.rvExplorer)
        idleUntil { services.adapter!!.itemCount == 3 }
        assertEquals(listOf("深层补水护理", "美白焕肤疗程", "精致美甲"), (0..2).map { title(row(services, it)) })
    }

    /**
     * Each call opens a new explorer and returns it paired with the latest dialog Robolectric
     * recorded, which is the share dialog just opened.
     */
    private fun shareDialog(): Pair<HomeExplorerActivity, Dialog> {
        val explorer = explorer()
        val goods = fragmentOf<OrderGoodsFragment>(explorer).requireView().findViewById<RecyclerView>(ViewIds.rvExplorer)
        row(goods, 0).findViewById<View>(ViewIds.tvShare).performClick()
        return explorer to ShadowDialog.getLatestDialog()
    }

    @Test
    fun shareDialogSharesToWeChatAndOpensThePosterScreenForTheTimelineOrAPicture() {
        val (explorer, dialog) = shareDialog()
        // Tapping share stores that row's goods in GoodsHolder, so the first goods row is expected
        // to carry id 401.
        assertEquals(401, GoodsHolder.goods!!.good_id)
        // the mini-program card, with the goods' first image as its thumbnail, goes to the WeChat SDK, which finds no WeChat
        dialog.findViewById<View>(R.id.llWeChat).performClick()
        // Choosing an item dismisses the dialog at once; the SDK failure is logged later, so the
        // log is polled.
        assertFalse(dialog.isShowing)
        idleUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("open wx app failed, not installed") } }

        // The previous dialog closed on tap, so each pass opens a new one; the moments item should
        // start the poster screen with position 1 and the picture item with 2, read with 0 as the
        // default.
        for ((item, type) in listOf(R.id.llWeChatFriends to 1, R.id.llGenPicture to 2)) {
            shareDialog().second.findViewById<View>(item).performClick()
            assertEquals(type, (appStarted() as ShareImageActivity).intent.getIntExtra("ShareImageActivity_position", 0))
        }
        // WeChat answers to <application id>.wxapi.WXEntryActivity
        val answer = Intent().setClassName(explorer.packageName, explorer.packageName + ".wxapi.WXEntryActivity")
        // The alias must resolve through the package manager and point at WXEntryActivity; an
        // unresolved alias fails on the !! before the equality is checked.
        assertEquals(WXEntryActivity::class.java.name, explorer.packageManager.resolveActivity(answer, 0)!!.activityInfo.targetActivity)
    }

    @Test
    fun posterScreenSwipesPostersSavesThePickedOneAndAsksForStorage() {
        // Only the dialog is used here; the explorer half of the pair is ignored.
        val (explorer, dialog) = shareDialog()
        dialog.findViewById<View>(R.id.llGenPicture).performClick()
        val share = appStarted() as ShareImageActivity
        // Calls the permission callback directly, with request code 39321 and empty permission and
        // result arrays, and expects the screen to toast its grant request.
        share.onRequestPermissionsResult(39321, arrayOf(), intArrayOf())
        assertEquals("请授予权限", ShadowToast.getTextOfLatestToast())

        val confirm = share.findViewById<TextView>(ViewIds.tvConfirm)
        // The confirm button turns enabled once the posters are ready, so the two-entry shareList
        // is only checked after this wait.
        idleUntil { confirm.isEnabled }
        assertEquals(2, share.shareList.size)
        val list = share.findViewById<RecyclerView>(ViewIds.rvShareImage)
        // Scrolling by one full list width pages to the second poster; currentPage updates after
        // the scroll settles, hence the wait before the label is read.
        list.scrollBy(list.width, 0)
        idleUntil { share.currentPage == 1 }
        assertEquals("保存王芳小程序卡片海报 并分享到朋友圈", confirm.text.toString())

        // Confirming saves the picked poster; the success overlay becoming visible marks the save
        // as done, and only then is external storage searched for a file ending in isRect.jpg.
        confirm.performClick()
        val success = share.findViewById<View>(ViewIds.ivSuccessImage)
        idleUntil { success.visibility == View.VISIBLE }
        assertTrue(Environment.getExternalStorageDirectory().listFiles()!!.any { it.name.endsWith("isRect.jpg") })
        // Tapping the overlay hides it again.
        success.performClick()
        assertEquals(View.GONE, success.visibility)
    }

    /**
     * Sends a broadcast whose action is the JPush prefix plus the given suffix, with the JSON as
     * its extra, then idles the main looper so the receiver and any activity it starts have run
     * before the caller asserts.
     */
    private fun push(action: String, extra: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("cn.jpush.android.intent.$action").putExtra("cn.jpush.android.EXTRA", extra))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pairs each push type with the activity a tapped notification of that type should open; the
     * same type names, lowercased, are the raw sound resources expected when notifications arrive.
     */
    private val targets = listOf(
        "COMPLAINT_BASE" to MessageNotifyActivity::class.java, "USER_SEEK" to MessageNotifyActivity::class.java,
        "EVERY_SHOP_SALES" to DataAnalysisActivity::class.java, "PERSONAL_RANK_IN_COUNTRY" to SaleRankActivity::class.java,
        "SHOP_RANK_IN_BUSINESS" to OnlineIncomeRankActivity::class.java, "POS_USER_PAY" to OrderActivity::class.java,
        "POS_USER_RESERVE" to OrderActivity::class.java, "POS_USER_CANCEL" to OrderDetailView1Activity::class.java,
        "COMMENT_BASE" to EvaluateActivity::class.java, "CASE_COMMENT_BASE" to CaseActivity::class.java,
        "BEAUTY_DIARY_BASE" to CommentEffectTrackDetailActivity::class.java, "SHOP_RECEIVE_REVENUE" to DistributeIncomeActivity::class.java,
        "SHOP_MEMBER_RECEIVE_REVENUE" to SaleIncomeActivity::class.java)

    @Test
    fun tappedNotificationOpensThePageItsTypeNames() {
        loginAndOpenHome(MANAGER)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((type, page) in targets) {
            // Every type is sent with the same order fields, so any page that reads them gets
            // identical values.
            push("NOTIFICATION_OPENED", """{"type":"$type","order_type":2,"order_code":"D0021","user_id":"1001"}""")
            // nextStartedActivity removes one start per call, so each pass sees only what its own
            // push started; the type is the failure message, which names the push that went wrong.
            assertEquals(type, page.name, app.nextStartedActivity?.component?.className)
        }
        assertEquals(listOf(2, 5), listOf(EventHub.jpushToOrderPage.value, EventHub.jpushToMessagePage.value))
        // A withdraw-success push has a sound but no page, so opening it must start nothing.
        push("NOTIFICATION_OPENED", """{"type":"SUCCESS_SHOP_WITHDRAW"}""")
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun arrivingNotificationPlaysTheSoundOfItsTypeAndTagResultsReachEventHub() {
        // Collects every MediaPlayer created during the test, in creation order, so the list lines
        // up with the pushes sent.
        val players = mutableListOf<MediaPlayer>()
        // Gives every data source a 500 ms duration and no preparation delay, so the shadow
        // players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // The expected sounds are every routed type plus the withdraw type, in the order they are
        // sent.
        val sounds = targets.map { it.first } + "SUCCESS_SHOP_WITHDRAW"
        for (type in sounds) push("NOTIFICATION_RECEIVED", """{"type":"$type"}""")
        // An unknown type is sent last; it must create no player, and the equality below would
        // show one as an extra entry.
        push("NOTIFICATION_RECEIVED", """{"type":"UNKNOWN"}""")
        val res = RuntimeEnvironment.getApplication().resources
        // Maps each player's source resource id back to its entry name; for example, a
        // COMPLAINT_BASE push must have played complaint_base.
        assertEquals(sounds.map { it.lowercase() }, players.map { res.getResourceEntryName(Shadow.extract<ShadowMediaPlayer>(it).sourceResId) })
        assertTrue(players.all { it.isPlaying })

        // the tags and alias set at login come back through MyJPushMessageReceiver
        loginAndOpenHome(MANAGER)
        // Comparing against true rejects both false and an unset null value.
        assertEquals(true, EventHub.jpushDeleteTags.value)
    }
}
