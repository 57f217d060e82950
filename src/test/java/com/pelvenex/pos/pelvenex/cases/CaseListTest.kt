/*
 * Covers the store home's case list and everything reachable from it. openCaseList takes any
 * AppTestBase test from login to a loaded CaseActivity, by switching the home screen to its store
 * dashboard and tapping the fourth grid item. Rows are read only after a forced measure and
 * layout, so view holders exist for every position. The comment screens are reached both from a
 * case's detail and from a list card. Replies sent there are checked by reopening the comment
 * screen.
 */
package com.pelvenex.pos.pelvenex.cases

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.events.EventHub
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseCommentManageActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CreateCaseActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.Period

/** Logs in, turns to the store home and taps 案例; waits for the list. */
internal fun AppTestBase.openCaseList(phone: String = AppTestBase.MANAGER): CaseActivity {
    val home = loginAndOpenHome(phone)
    // The personal dashboard must be visible before its change button can be found and tapped.
    idleUntil { home.supportFragmentManager.fragments.any { it is PersonalManageFragment && it.isVisible } }
    home.supportFragmentManager.fragments.first { it is PersonalManageFragment }.requireView()
        .findViewById<View>(ViewIds.ivHomePersonalChangeBtn)!!.performClick()
    idleUntil { home.supportFragmentManager.fragments.any { it is HomeStoreFragment && it.isVisible } }
    home.supportFragmentManager.fragments.first { it is HomeStoreFragment }.requireView()
        .findViewById<RecyclerView>(ViewIds.rvHomeStore)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
    val cases = opened(home) as CaseActivity
    // caseList is filled from the server reply, so the test waits until it is not empty.
    idleUntil { cases.caseList.isNotEmpty() }
    return cases
}

/** The case list of the store home, a case's detail, and managing and answering its comments. */
class CaseListTest : AppTestBase() {

    private fun row(list: RecyclerView, position: Int): View {
        // A zero-size RecyclerView lays out no rows, and findViewHolderForAdapterPosition returns
        // null for rows not laid out. A 1080x20000 layout gives every row a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    private fun comments(from: Activity): Pair<CaseCommentManageActivity, RecyclerView> {
        val screen = opened(from) as CaseCommentManageActivity
        // The comments load after the screen opens, so the test waits until they arrive.
        idleUntil { screen.comments.isNotEmpty() }
        return screen to screen.findViewById(ViewIds.rvCaseComment)!!
    }

    @Test
    fun caseListShowsTheShopsCasesNewestFirstAndOpensDetailAndNewCase() {
        val cases = openCaseList()
        val list = cases.findViewById<RecyclerView>(ViewIds.rvCaseList)!!
        // shop 1 made cases 3, 4 and 1; case 2 is another shop's
        assertEquals(listOf(3, 4, 1), cases.caseList.map { it.cases_id })
        // The adapter shows exactly the three cases of this shop.
        assertEquals(3, list.adapter!!.itemCount)
        val second = row(list, 1)
        // The second row is case 4, read field by field from its card.
        assertEquals(listOf("张丽", "美容护理", "周女士", "中性", "肤色不均", "疗程间隔两周，注意防晒"),
            listOf(R.id.tvName, R.id.tvTag, R.id.tvNameGuest, R.id.tvSkinStatus, R.id.tvDiagnosis, R.id.tvAdvice).map { text(second, it) })

        second.performClick()
        // The detail receives the case id as the string "4".
        assertEquals("4", (opened(cases) as CaseDetailActivity).caseId)
        click(cases, ViewIds.tvCreateCase)
        assertEquals(CreateCaseActivity::class.java, opened(cases).javaClass)
    }

    @Test
    fun caseDetailShowsEverySectionAndOpensItsComments() {
        val cases = openCaseList()
        row(cases.findViewById(ViewIds.rvCaseList)!!, 1).performClick()
        val detail = opened(cases) as CaseDetailActivity
        // The detail fills its views after loading, so the test waits for the guest name to
        // appear.
        idleUntil { text(detail.window.decorView, ViewIds.tvNameGuest).isNotEmpty() }
        // Age is whole years from 1995-07-21 up to today. On 2025-07-20 that gives 29, and from
        // 2025-07-21 it gives 30, so the expected text moves with the current date.
        val age = Period.between(LocalDate.parse("1995-07-21"), LocalDate.now()).years
        assertEquals(listOf("张丽", "美容护理", "2025-06-03", "周女士", "${age}岁", "160cm", "48kg", "中性", "肤色不均",
            "疗程间隔两周，注意防晒", "美白焕肤疗程", "清洁、焕肤、导入、修护面膜", "肤色均匀度明显改善"),
            listOf(ViewIds.tvName, ViewIds.tvTag, ViewIds.tvDate, ViewIds.tvNameGuest, ViewIds.tvAge, ViewIds.tvHeight, ViewIds.tvWeight,
                ViewIds.tvSkinStatus, ViewIds.tvDiagnosis, ViewIds.tvAdvice, ViewIds.tvProduct, ViewIds.tvOperate, ViewIds.tvExpertReview)
                .map { text(detail.window.decorView, it) })
        assertEquals(1, detail.findViewById<RecyclerView>(ViewIds.rvProduct)!!.adapter!!.itemCount)
        // The report's date is shown in the sdvReportDate0 view.
        assertEquals("2025-06-01", text(detail.window.decorView, ViewIds.sdvReportDate0))

        click(detail, ViewIds.tvTitleRightBlack)
        val (_, list) = comments(detail)
        // Case 4 has three comments.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun repliesGoOnlyToUnrepliedCommentsOfTheOpenedCase() {
        val cases = openCaseList()
        val list = cases.findViewById<RecyclerView>(ViewIds.rvCaseList)!!
        // 管理评论 on the third card, case 1, which has one comment
        row(list, 2).findViewById<View>(R.id.tvManageComment)!!.performClick()
        val (single, singleList) = comments(cases)
        // Case 1's only comment is comment 4.
        assertEquals(listOf(4), single.comments.map { it.cases_comment_id })
        assertEquals("精华液在哪里买？", text(row(singleList, 0), R.id.tvContent))

        row(list, 1).findViewById<View>(R.id.tvManageComment)!!.performClick()
        val (screen, rv) = comments(cases)
        // newest first: 3 (unreplied), 2 (replied), 1 (unreplied)
        assertEquals(listOf(3, 2, 1), screen.comments.map { it.cases_comment_id })
        // Only unreplied comments show a reply button.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), (0..2).map { row(rv, it).findViewById<View>(R.id.tvReplay)!!.visibility })

        val item = row(rv, 0)
        item.findViewById<View>(R.id.tvReplay)!!.performClick()
        // Tapping reply opens the reply box inside the same row.
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.llReplayRoot)!!.visibility)
        item.findViewById<View>(R.id.tvTemplate)!!.performClick()
        assertEquals(TemplateActivity::class.java, opened(screen).javaClass)
        // a template chosen there comes back through EventHub into the reply box
        EventHub.templateAdd.value = "可以的，敏感肌也适用"
        idleUntil { item.findViewById<EditText>(R.id.etContent)!!.text.toString() == "可以的，敏感肌也适用" }
        // Saving here sends the template text as the reply to comment 3.
        item.findViewById<View>(R.id.tvSave)!!.performClick()
        // a blank reply on comment 1 sends nothing
        row(rv, 2).findViewById<View>(R.id.tvReplay)!!.performClick()
        // tvClear empties the adapter's reply text.
        row(rv, 2).findViewById<View>(R.id.tvClear)!!.performClick()
        assertEquals("", screen.caseCommentManageRvAdapter.replyText)
        // This save is made with blank text and sends nothing.
        row(rv, 2).findViewById<View>(R.id.tvSave)!!.performClick()

        // opened again, comment 3 carries its reply and offers no more; comment 1 still waits
        row(list, 1).findViewById<View>(R.id.tvManageComment)!!.performClick()
        val again = opened(cases) as CaseCommentManageActivity
        // Waits until the reloaded list shows comment 3 as replied.
        idleUntil { again.comments.firstOrNull()?.reply_status == 1 }
        assertEquals("可以的，敏感肌也适用", again.comments[0].reply_info_reply)
        // Comment 1 remains unreplied (0), which confirms that the blank save sent nothing.
        assertEquals(listOf(1, 1, 0), again.comments.map { it.reply_status })
        assertEquals(View.GONE, row(again.findViewById(ViewIds.rvCaseComment)!!, 0).findViewById<View>(R.id.tvReplay)!!.visibility)
    }
}
