/*
 * Covers the evaluation hub reached from the store home. It has two top tabs, customer evaluations
 * and effect tracking, and each holds a pending and a replied list in nested fragments.
 * fragmentsIn walks child fragment managers recursively so that fragment<F> can find pages inside
 * tabs, and row lays a list out so a holder is bound before it is read or clicked. Detail,
 * timeline and template screens are started from the application context, and launched builds them
 * from the started intent. Reply tests check that the sent text moves an item from pending to
 * replied and that the hub's lists refresh.
 */
package com.pelvenex.pos.pelvenex.evaluations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.CustomerEvaluateFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.EffectTraceFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.PendingEffectTraceFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.RepliedEffectTraceFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.PendingEvaluateFragment
import com.pelvenex.pos.pelvenex.storemanage.effecttrace.RepliedEvaluateFragment
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateActivity
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The evaluation hub, customer evaluations and effect tracking with their replies, details and reply templates. */
class EvaluationsTest : AppTestBase() {

    /** The hub's tabs hold their pages in their own child fragment managers. */
    private fun fragmentsIn(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragmentsIn(it.childFragmentManager) }

    /**
     * Waits until some F, at any nesting depth, has a view. It then returns the first F in
     * depth-first order, where a fragment comes before its children.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F {
        idleUntil { fragmentsIn(activity.supportFragmentManager).any { it is F && it.view != null } }
        return fragmentsIn(activity.supportFragmentManager).first { it is F } as F
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    private fun row(rv: RecyclerView, position: Int): View {
        // Measures at an exact width of 1080 and at most 10000 high, then lays the list out at the
        // measured height. Rows within that height get a holder; a row further down would make the
        // !! throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Reads id from every adapter row, laying the list out again for each row. All rows must fit
     * the 10000 layout height.
     */
    private fun texts(rv: RecyclerView, id: Int) = (0 until rv.adapter!!.itemCount).map { text(row(rv, it), id) }

    /** Screens the app starts from its application context: builds the last one started, as Android would. */
    private fun launched(): Activity {
        // Takes the next intent from the application's started queue and fails with an error if
        // the queue is empty. The intent must name a component class.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the store home's 评价 item as a user does. */
    private fun evaluateHub(phone: String = MANAGER): EvaluateActivity {
        // Logs in with phone and waits until the personal manage fragment is visible, then
        // switches to the store home. Tapping the item at index 2 of its list opens
        // EvaluateActivity.
        val home = loginAndOpenHome(phone)
        idleUntil { home.supportFragmentManager.fragments.any { it is PersonalManageFragment && it.isVisible } }
        click(home, ViewIds.ivHomePersonalChangeBtn)
        val store = fragment<HomeStoreFragment>(home).requireView()
        idleUntil { store.findViewById<RecyclerView>(ViewIds.rvHomeStore).findViewHolderForAdapterPosition(2) != null }
        store.findViewById<RecyclerView>(ViewIds.rvHomeStore).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        return opened(home) as EvaluateActivity
    }

    private fun pendingList(hub: EvaluateActivity): RecyclerView {
        // Waits until the pending customer list has at least one row, so it is not used for the
        // shop without evaluations.
        val rv = list(fragment<PendingEvaluateFragment>(hub).requireView(), ViewIds.rvEvalSub)
        idleUntil { rv.adapter!!.itemCount > 0 }
        return rv
    }

    private fun repliedList(hub: EvaluateActivity): RecyclerView {
        val rv = list(fragment<RepliedEvaluateFragment>(hub).requireView(), ViewIds.rvEvalSub)
        idleUntil { rv.adapter!!.itemCount > 0 }
        return rv
    }

    /**
     * Reads the titles of the top SlidingTabLayout and of the inner one in each tab's fragment,
     * which the recursive lookup finds inside the tabs.
     */
    @Test
    fun evaluateHubShowsCustomerAndEffectTabsEachWithPendingAndReplied() {
        val hub = evaluateHub()
        val tabs = hub.findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle)
        assertEquals(listOf("用户评价", "效果追踪"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        val customer = fragment<CustomerEvaluateFragment>(hub).requireView().findViewById<SlidingTabLayout>(ViewIds.slideTabLayout)
        assertEquals(listOf("待回复", "已回复"), (0 until customer.tabCount).map { customer.getTitleView(it).text.toString() })
        val effect = fragment<EffectTraceFragment>(hub).requireView().findViewById<SlidingTabLayout>(ViewIds.slideTabLayout)
        assertEquals(listOf("待回复", "已回复"), (0 until effect.tabCount).map { effect.getTitleView(it).text.toString() })
        // shop 1's comments waiting for a reply, newest first, and the one already replied
        assertEquals(listOf("防晒很清爽，自提也方便。", "效果不错，就是等待时间有点长。"), texts(pendingList(hub), ViewIds.tvContent))
        assertEquals(listOf("赵老师手法很专业，皮肤明显水润了。"), texts(repliedList(hub), ViewIds.tvContent))
    }

    /**
     * Replying in row 0 drops pending to one row and raises replied to two, with the technician
     * and the reply text shown. Text typed into row 1 before the save must not travel with row 0's
     * reply.
     */
    @Test
    fun replyingToAPendingEvaluationMovesItToReplied() {
        val hub = evaluateHub()
        val pending = pendingList(hub)
        val first = row(pending, 0)
        assertEquals(listOf("周婷", "2025-06-01 20:00:00"), listOf(text(first, ViewIds.tvName), text(first, ViewIds.tvDate)))
        // Each row has two rating bars, and the first row rates 5 and 4.
        assertEquals(listOf(5f, 4f), listOf(ViewIds.ratingBar0, ViewIds.ratingBar1).map { first.findViewById<RatingBar>(it).rating })
        first.findViewById<View>(ViewIds.tvReplay).performClick()
        // Tapping tvReplay shows the row's reply box, which must be VISIBLE before text is typed
        // into it.
        assertEquals(View.VISIBLE, first.findViewById<View>(ViewIds.llReplayRoot).visibility)
        first.findViewById<EditText>(ViewIds.etContent).setText("谢谢支持")
        // text typed in the other row afterwards stays with that row
        row(pending, 1).findViewById<EditText>(ViewIds.etContent).setText("欢迎再来")
        first.findViewById<View>(ViewIds.tvSave).performClick()
        // The pending list reloads after the save, so it is polled down to one row.
        idleUntil { pending.adapter!!.itemCount == 1 }
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("效果不错，就是等待时间有点长。"), texts(pending, ViewIds.tvContent))
        val replied = repliedList(hub)
        idleUntil { replied.adapter!!.itemCount == 2 }
        // newest first: the comment of 06-05 stays above the one of 06-01 now replied
        val moved = row(replied, 1)
        assertEquals(listOf("防晒很清爽，自提也方便。", "李娜", "谢谢支持"),
            listOf(ViewIds.tvContent, ViewIds.tvTeacherName, ViewIds.tvReplayContent).map { text(moved, it) })
    }

    /**
     * The first replied row shows the shop's reply. Clicking it starts EvaluateDetailActivity with
     * evaluate_detail_reply true and evaluate_detail_id "1".
     */
    @Test
    fun repliedEvaluationShowsTheShopsReplyAndOpensItsDetailReadOnly() {
        val hub = evaluateHub()
        val replied = repliedList(hub)
        val first = row(replied, 0)
        assertEquals(listOf("吴倩", "谢谢您的认可，期待下次光临！"), listOf(text(first, ViewIds.tvName), text(first, ViewIds.tvReplayContent)))
        first.performClick()
        val detail = launched() as EvaluateDetailActivity
        // The default of false would make this fail, so the extra must be present and true.
        assertEquals(true, detail.intent.getBooleanExtra("evaluate_detail_reply", false))
        assertEquals("1", detail.intent.getStringExtra("evaluate_detail_id"))
    }

    /**
     * The detail screen shows two rating bars, one tag and one row per image. Only the last row
     * offers reply, and replying there refreshes the hub so that pending drops to one and
     * replied's second row holds the reply.
     */
    @Test
    fun evaluationDetailShowsTheCommentAndRepliesFromItsLastImage() {
        val hub = evaluateHub()
        row(pendingList(hub), 0).performClick()
        val detail = launched() as EvaluateDetailActivity
        // The detail content loads after setup, so the test polls until the name is bound.
        idleUntil { text(detail.window.decorView, ViewIds.tvName).isNotEmpty() }
        assertEquals(listOf("周婷", "2025-06-01 20:00:00", "防晒很清爽，自提也方便。", "服务评价"),
            listOf(ViewIds.tvName, ViewIds.tvDate, ViewIds.tvContent, ViewIds.tvRatingName0).map { detail.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(5f, 4f), listOf(ViewIds.ratingBar0, ViewIds.ratingBar1).map { detail.findViewById<RatingBar>(it).rating })
        val tags = detail.findViewById<ViewGroup>(ViewIds.flowLayout)
        assertEquals(listOf("物美价廉"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // one row per image; only the last offers the reply box
        val rows = list(detail.window.decorView, ViewIds.rvEvaluateDetail)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row(rows, it).findViewById<View>(ViewIds.tvReply).visibility })
        val last = row(rows, 1)
        last.findViewById<View>(ViewIds.tvReply).performClick()
        last.findViewById<EditText>(ViewIds.etContent).setText("欢迎再来")
        last.findViewById<View>(ViewIds.tvSave).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功" }
        // the hub's lists refresh: the comment has left the pending tab
        idleUntil { pendingList(hub).adapter!!.itemCount == 1 }
        // The also block waits for replied to reach two rows before row 1 is read from it.
        assertEquals("欢迎再来", text(row(repliedList(hub).also { rv -> idleUntil { rv.adapter!!.itemCount == 2 } }, 1), ViewIds.tvReplayContent))
    }

    /**
     * Picks the pending or the replied effect fragment and waits until its list has exactly size
     * rows. Any other count keeps the poll waiting, so each caller passes the count it expects.
     */
    private fun effectList(hub: EvaluateActivity, pending: Boolean, size: Int): RecyclerView {
        val root = if (pending) fragment<PendingEffectTraceFragment>(hub).requireView() else fragment<RepliedEffectTraceFragment>(hub).requireView()
        val rv = list(root, ViewIds.layoutRv)
        idleUntil { rv.adapter!!.itemCount == size }
        return rv
    }

    /** Opens the reply box of [row], types [text] and sends it. */
    private fun reply(row: View, text: String) {
        row.findViewById<View>(ViewIds.tvReply).performClick()
        row.findViewById<EditText>(ViewIds.etContent).setText(text)
        row.findViewById<View>(ViewIds.tvSave).performClick()
        // The poll ends only when the latest toast is the success text, so the send has been
        // answered before the caller goes on.
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功" }
    }

    /**
     * There are two pending effect rows. Replying to the first leaves one pending and makes three
     * replied, with the new reply first and the technician named. The remaining pending row then
     * opens its customer's timeline with a reply button.
     */
    @Test
    fun replyingToAPendingEffectTrackMovesItToReplied() {
        val hub = evaluateHub()
        val pending = effectList(hub, true, 2)
        assertEquals(listOf("刘洋", "周婷"), texts(pending, ViewIds.tvName))
        // A pending row shows its reply button and hides the already-replied block.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ViewIds.tvReply, ViewIds.includeHadReplay).map { row(pending, 0).findViewById<View>(it).visibility })
        reply(row(pending, 0), "坚持就有效果")
        idleUntil { pending.adapter!!.itemCount == 1 }
        assertEquals(listOf("美白疗程第一次，有点刺痛但很快就好了。"), texts(pending, ViewIds.tvContent))
        val replied = effectList(hub, false, 3)
        assertEquals(listOf("坚持就有效果", "饮食清淡一些效果会更好。", "继续保持，记得每天做好防晒哦。"), texts(replied, ViewIds.tvReplayContent))
        assertEquals("李娜", text(row(replied, 0), ViewIds.tvTeacherName))
        // a pending row opens its customer's pending entries, with reply boxes, as its images do
        row(pending, 0).performClick()
        val timeline = list(launched().window.decorView, ViewIds.rvEffectTrack)
        idleUntil { timeline.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, row(timeline, 0).findViewById<View>(ViewIds.tvReply).visibility)
    }

    /** The pending row's image opens the customer's pending entries (one), with reply boxes. */
    private fun pendingTimeline(hub: EvaluateActivity): Pair<Activity, RecyclerView> {
        // Lays out the nested image list of the first pending row and clicks the first image's
        // layoutSdv, which starts the timeline screen.
        list(row(effectList(hub, true, 2), 0), ViewIds.rvItemImg).let { row(it, 0) }.findViewById<View>(ViewIds.layoutSdv).performClick()
        val timeline = launched()
        val rv = list(timeline.window.decorView, ViewIds.rvEffectTrack)
        idleUntil { rv.adapter!!.itemCount == 1 }
        return timeline to rv
    }

    /**
     * Replying in the timeline empties it, so emptyView is shown, and drops the hub's pending list
     * to one. The replied row then opens that customer's two replied entries with the newest reply
     * first and no reply buttons.
     */
    @Test
    fun effectTrackTimelineListsTheCustomersEntriesAndRepliesToOne() {
        val hub = evaluateHub()
        val (timeline, rv) = pendingTimeline(hub)
        assertEquals(listOf("刘洋", "共1篇美丽档案"), listOf(ViewIds.tvUserName, ViewIds.tvTotal).map { timeline.findViewById<TextView>(it).text.toString() })
        assertEquals("第一次补水护理后，脸不再紧绷了。", text(row(rv, 0), ViewIds.tvContent))
        reply(row(rv, 0), "记得补水")
        // answered, the entry leaves the customer's pending timeline and the hub's pending list
        idleUntil { timeline.findViewById<View>(ViewIds.emptyView).visibility == View.VISIBLE }
        idleUntil { effectList(hub, true, 1).adapter!!.itemCount == 1 }
        // a replied row opens the customer's replied entries, read-only with the shop's replies
        row(effectList(hub, false, 3), 0).performClick()
        val replied = launched()
        val repliedRows = list(replied.window.decorView, ViewIds.rvEffectTrack)
        idleUntil { repliedRows.adapter!!.itemCount == 2 }
        assertEquals("共2篇美丽档案", replied.findViewById<TextView>(ViewIds.tvTotal).text.toString())
        assertEquals(listOf("记得补水", "继续保持，记得每天做好防晒哦。"), texts(repliedRows, ViewIds.tvReplayContent))
        assertEquals(View.GONE, row(repliedRows, 0).findViewById<View>(ViewIds.tvReply).visibility)
    }

    /**
     * An entry's detail shows its two images and offers reply only on the last. That reply becomes
     * the first of the three replied effect rows.
     */
    @Test
    fun effectTrackEntryDetailShowsItAndRepliesFromItsLastImage() {
        val hub = evaluateHub()
        val (_, rv) = pendingTimeline(hub)
        row(rv, 0).performClick()
        val entry = launched()
        idleUntil { entry.findViewById<TextView>(ViewIds.tvContent).text.isNotEmpty() }
        assertEquals(listOf("刘洋", "第一次补水护理后，脸不再紧绷了。"), listOf(ViewIds.tvUserName, ViewIds.tvContent).map { entry.findViewById<TextView>(it).text.toString() })
        val images = list(entry.window.decorView, ViewIds.rvEffectTrackInner)
        assertEquals(2, images.adapter!!.itemCount)
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row(images, it).findViewById<View>(ViewIds.tvReply).visibility })
        reply(row(images, 1), "注意防晒")
        idleUntil { effectList(hub, false, 3).adapter!!.itemCount == 3 }
        assertEquals("注意防晒", text(row(effectList(hub, false, 3), 0), ViewIds.tvReplayContent))
    }

    /**
     * The reply box's template button starts a screen with three categories on the left and titles
     * on the right. Choosing the second category swaps the right list. Adding its first template
     * finishes the screen and fills the reply box that opened it, which then saves.
     */
    @Test
    fun templatePickedInTemplateScreenFillsTheReplyBoxThatOpenedIt() {
        val hub = evaluateHub()
        val first = row(pendingList(hub), 0)
        first.findViewById<View>(ViewIds.tvReplay).performClick()
        first.findViewById<View>(ViewIds.tvTemplate).performClick()
        val templates = launched()
        val left = list(templates.window.decorView, ViewIds.rvLeft)
        val right = list(templates.window.decorView, ViewIds.rvRight)
        idleUntil { left.adapter!!.itemCount == 3 }
        assertEquals(listOf("常用回复", "好评回复", "差评回复"), texts(left, ViewIds.tvName))
        assertEquals(listOf("感谢", "护理提醒", "预约"), texts(right, ViewIds.tvTitle))
        row(left, 1).performClick()
        assertEquals(listOf("谢谢您的好评，我们会继续努力！", "感谢认可，欢迎推荐给身边的朋友哦。"), texts(right, ViewIds.tvContent))
        row(right, 0).findViewById<View>(ViewIds.ivAdd).performClick()
        assertEquals(true, templates.isFinishing)
        // The text reaches the reply box after the template screen finishes, so the box is polled.
        idleUntil { first.findViewById<EditText>(ViewIds.etContent).text.isNotEmpty() }
        assertEquals("谢谢您的好评，我们会继续努力！", first.findViewById<EditText>(ViewIds.etContent).text.toString())
        first.findViewById<View>(ViewIds.tvSave).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功" }
    }

    /**
     * A shop with no evaluations shows emptyView on all four lists. Then, for the manager's shop,
     * saving an empty reply shows no toast and leaves two pending and one replied.
     */
    @Test
    fun aShopWithoutEvaluationsShowsEmptyStatusesAndAnEmptyReplyIsRefused() {
        val empty = evaluateHub("13800000007")
        // fragment<F> waits for each page's view, so all four pages exist before their emptyView
        // visibility is polled.
        val views = listOf(fragment<PendingEvaluateFragment>(empty), fragment<RepliedEvaluateFragment>(empty),
            fragment<PendingEffectTraceFragment>(empty), fragment<RepliedEffectTraceFragment>(empty)).map { it.requireView().findViewById<View>(ViewIds.emptyView) }
        idleUntil { views.all { it.visibility == View.VISIBLE } }

        val hub = evaluateHub()
        val first = row(pendingList(hub), 0)
        first.findViewById<View>(ViewIds.tvReplay).performClick()
        // Clears the toasts so that a null latest toast proves the empty save showed none.
        ShadowToast.reset()
        first.findViewById<View>(ViewIds.tvSave).performClick()
        // the server refuses an empty reply; the app says nothing and the comment stays pending
        settleBackgroundWork()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(2, pendingList(hub).adapter!!.itemCount)
        assertEquals(1, repliedList(hub).adapter!!.itemCount)
    }
}
