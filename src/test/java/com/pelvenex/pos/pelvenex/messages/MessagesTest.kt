/*
 * Robolectric tests for the message centre, which is opened from the personal home after a manager
 * login. They cover its five-tab pager, the complaint badge, tab switching driven by push values,
 * marking new-order messages read, replying to complaints and opening news details. Each test
 * opens the centre through messageCentre and waits with idleUntil until the lists hold rows loaded
 * from the test server before it asserts anything. Changes sent to the server last for the whole
 * test, so a second centre opened in the same test sees read flags and handled complaints from the
 * first. The shared push LiveData in EventHub is set back to null at the end of the push test.
 */
package com.pelvenex.pos.pelvenex.messages

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.order.events.EventHub
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.ComplaintFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.MessageNewOrderFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsTypeFourFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsTypeTwoFragment
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.InformationDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.ComplaintGoodsAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The message centre with its new-order, complaint and news tabs, and the news detail. */
class MessagesTest : AppTestBase() {

    /** Logs in and taps 消息 on the personal home. */
    private fun messageCentre(): MessageNotifyActivity {
        // The centre is reached by clicking the rlMsgNotify row on the personal home, not by
        // starting it directly. opened(home) returns whatever that click started, and the cast
        // fails the test if it is not the centre.
        val home = loginAndOpenHome(MANAGER)
        fragmentOf<PersonalManageFragment>(home).requireView().findViewById<View>(ViewIds.rlMsgNotify).performClick()
        return opened(home) as MessageNotifyActivity
    }

    /**
     * The pager's currentItem is the tab index, from 0 to 4, in the order of the titles checked in
     * the first test.
     */
    private fun pager(centre: MessageNotifyActivity) = centre.findViewById<ViewPager>(ViewIds.vpMsgNotify)

    /** The list [id] of the fragment's view once it shows [size] rows. */
    private fun list(root: View, id: Int, size: Int): RecyclerView {
        // Waits for exactly [size] rows, not at least that many, so callers pass the final count.
        // Rows that are still loading would otherwise be read as missing.
        val rv = root.findViewById<RecyclerView>(id)
        idleUntil { rowViews(rv).size == size }
        return rv
    }

    @Test
    fun messageCentreOpensOnTheTabAPushNames() {
        val centre = messageCentre()
        val tabs = centre.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle)
        // Titles are read from the SlidingTabLayout title views. Index 1 is complaints and index 4
        // is news, and these indices are used by every test below.
        assertEquals(listOf("新订单", "投诉", "新品", "公告", "资讯"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        assertEquals(0, pager(centre).currentItem)
        // the unhandled complaints' count shows on the complaint tab
        idleUntil { tabs.getMsgView(1).visibility == View.VISIBLE }
        assertEquals("2", tabs.getMsgView(1).text.toString())

        // a push starts the centre and then names its tab: 1 complaints, 5 news; an unknown number keeps the tab
        EventHub.jpushToMessagePage.postValue(5)
        idleUntil { pager(centre).currentItem == 4 }
        EventHub.jpushToMessagePage.postValue(1)
        idleUntil { pager(centre).currentItem == 1 }
        // 3 is not one of the values handled here, so after the post has been processed the pager
        // must still be on index 1.
        EventHub.jpushToMessagePage.postValue(3)
        idleUntil { true }
        assertEquals(1, pager(centre).currentItem)
        // LiveData replays its latest value to new observers. Clearing it keeps a stale 3 from
        // reaching a later centre.
        EventHub.jpushToMessagePage.value = null
    }

    @Test
    fun tappingANewOrderMessageMarksItReadOnceAndOpensTheOrders() {
        val centre = messageCentre()
        val fragment = fragmentOf<MessageNewOrderFragment>(centre)
        val rv = fragment.requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
        idleUntil { rowViews(rv).isNotEmpty() }
        // mList is the fragment's data list. The first message starts unread, so the click below
        // has something to mark.
        assertTrue(rowTexts(rv, ViewIds.tvTitle)[0].startsWith("顾客"))
        val first = fragment.mList[0]
        assertEquals(false, first.hasRead)

        var reads = 0
        // Bound to the centre's lifecycle, this observer counts only true posts, so reads is the
        // number of successful mark-read answers.
        EventHub.msgOrderReadSuccess.observe(centre) { if (it == true) reads++ }
        // One click both starts OrderActivity and sends the read request. nextStartedActivity
        // removes the intent it returns, so the next check sees a new start.
        rowViews(rv)[0].performClick()
        idleUntil { reads == 1 }
        assertEquals(OrderActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        // Clicking the row again, now that it is read, still opens the orders but posts no second
        // success, so reads stays 1.
        rowViews(rv)[0].performClick()
        idleUntil { true }
        assertEquals(1, reads)
        assertEquals(OrderActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)

        // the server keeps it read: a new centre lists the message as read
        val again = fragmentOf<MessageNewOrderFragment>(messageCentre())
        idleUntil { again.mList.isNotEmpty() }
        assertEquals(true, again.mList.first { it.order_code == first.order_code }.hasRead)
    }

    @Test
    fun aRepliedComplaintMovesToTheHandledList() {
        val centre = messageCentre()
        // Index 1 is the complaint tab. The fragment holds two lists: unhandled rows and handled
        // rows.
        pager(centre).currentItem = 1
        val root = fragmentOf<ComplaintFragment>(centre).requireView()
        val unhandled = list(root, ViewIds.rvUnHandle, 2)
        list(root, ViewIds.rvHandled, 1)
        assertEquals(listOf("服务态度", "商品问题"), rowTexts(unhandled, ViewIds.tvComplaintTitle))
        // each row shows its own goods and pictures
        assertEquals(listOf(listOf("精致美甲"), listOf("玻尿酸精华液")), rowViews(unhandled).map { (it.findViewById<RecyclerView>(ViewIds.rvGoodsList).adapter as ComplaintGoodsAdapter).getDataList().map { g -> g.good_name } })
        assertEquals(listOf(0, 1), rowViews(unhandled).map { it.findViewById<RecyclerView>(ViewIds.rvItemImg).adapter!!.itemCount })

        // an empty reply is refused without a request, though another row's box holds text
        rowViews(unhandled)[0].findViewById<EditText>(ViewIds.etContent).setText("已联系顾客致歉")
        // Row 0's box holds text, but saving row 1 toasts the empty-content message at once with
        // no wait. Each row's save reads only its own box.
        rowViews(unhandled)[1].findViewById<View>(ViewIds.tvSave).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())

        rowViews(unhandled)[0].findViewById<View>(ViewIds.tvSave).performClick()
        // The success toast comes only after the reply request answers.
        idleUntil { ShadowToast.getTextOfLatestToast() == "处理成功" }

        // the lists are loaded when the tab opens: the next visit shows the complaint handled
        val next = messageCentre()
        pager(next).currentItem = 1
        val root2 = fragmentOf<ComplaintFragment>(next).requireView()
        assertEquals(listOf("商品问题"), rowTexts(list(root2, ViewIds.rvUnHandle, 1), ViewIds.tvComplaintTitle))
        // Goods counts of [1, 0] show the complaint just replied to, which has one good, listed
        // ahead of the older handled one, which has none.
        assertEquals(listOf(1, 0), rowViews(list(root2, ViewIds.rvHandled, 2)).map { it.findViewById<RecyclerView>(ViewIds.rvGoodsList).adapter!!.itemCount })

        // the section titles fold their lists away and back
        assertTitleFolds(root2, ViewIds.tvHandled, ViewIds.rvHandled)
    }

    @Test
    fun industryNewsOpensItsDetail() {
        val centre = messageCentre()
        pager(centre).currentItem = 4
        // Index 4 is the news tab. NewsFragment shows its two items under layoutRv.
        val rv = list(fragmentOf<NewsFragment>(centre).requireView(), ViewIds.layoutRv, 2)
        assertEquals(listOf("夏季肌肤护理趋势", "美业门店数字化经营指南"), rowTexts(rv, ViewIds.tvTitle))
        rowViews(rv)[1].performClick()
        val detail = appStarted() as InformationDetailActivity
        // The detail fetches its content after it starts, so the wait is on a non-empty body
        // before the title and body are compared.
        idleUntil { detail.findViewById<TextView>(ViewIds.tvContent).text.isNotEmpty() }
        assertEquals("美业门店数字化经营指南", detail.findViewById<TextView>(ViewIds.tvTitle).text.toString())
        assertEquals("会员运营、线上分销与数据分析。", detail.findViewById<TextView>(ViewIds.tvContent).text.toString())
    }

    @Test
    fun newGoodsAndNoticeTabsListTheirNews() {
        val centre = messageCentre()
        pager(centre).currentItem = 2
        // Tabs 2 and 3 both put their list under layoutRv. The fragment type passed to fragmentOf
        // is what picks the list.
        assertEquals(listOf("新品上市：玻尿酸精华液50ml装", "修护面膜全新升级"),
            rowTexts(list(fragmentOf<NewsTypeTwoFragment>(centre).requireView(), ViewIds.layoutRv, 2), ViewIds.tvTitle))
        pager(centre).currentItem = 3
        // the withdrawn notice is not listed
        assertEquals(listOf("端午节营业时间调整通知", "六月员工培训安排"),
            rowTexts(list(fragmentOf<NewsTypeFourFragment>(centre).requireView(), ViewIds.layoutRv, 2), ViewIds.tvTitle))
    }
}
