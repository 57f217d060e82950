/*
 * Covers the member flows: login by phone or scanned code, the member info screen with coupons and
 * orders, the detail pages for base info and hobbies, and the customer grid. Screens are followed
 * through the intent the previous one started, either with opened() or, for member info, with
 * openedController so that a test can pause and resume it. Scans are fed back by building
 * MyScanActivity with the code as an extra and passing its result to VipActivity. Lists are read
 * by binding each row and joining every TextView text under it, so expected values are whole-row
 * strings.
 */
package com.pelvenex.pos.pelvenex.members

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyCustomerActivity
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.VipOrderInfoActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.MyScanActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipInfoActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipInfoDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.fragment.VipDetailBaseInfoFragment
import com.pelvenex.pos.pelvenex.storemanage.vip.fragment.VipUserHobbyFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Member login by phone or scan, member info and detail, hobbies and purchases, my customers. */
class MembersTest : AppTestBase() {

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Searching from the decor view covers the whole window, including views inside fragments.
     */
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /**
     * The walk is depth-first in child order, so a row's texts come out in layout order. EditTexts
     * count as TextViews, and views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    /** Each row's texts joined, scrolling the list to every row so that it is bound. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        // Scrolling first makes the row at position it get laid out and bound even when the list
        // is longer than the screen; without this, rows off screen have no view holder. The list
        // needs an adapter, or the !! fails.
        list.scrollToPosition(it)
        idleUntil { list.findViewHolderForAdapterPosition(it) != null }
        texts(list.findViewHolderForAdapterPosition(it)!!.itemView).joinToString("")
    }

    /** The store home's 会员登录, as a user reaches it after logging in. */
    private fun openVipLogin(phone: String = MANAGER) = fromStoreHome(ViewIds.llStoreVIPLogin, phone) as VipActivity

    /** Like opened(), but keeps the controller so that the screen can be paused and resumed. */
    private fun openedController(from: Activity): ActivityController<VipInfoActivity> {
        // This takes the next started intent, so it must be called once per start, and it asserts
        // that the intent targets VipInfoActivity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(VipInfoActivity::class.java.name, intent.component!!.className)
        // setup() drives the screen to resumed, and the returned controller lets tests call
        // pause().resume() later.
        return Robolectric.buildActivity(VipInfoActivity::class.java, intent).setup()
    }

    private fun memberByPhone(phone: String): ActivityController<VipInfoActivity> {
        val vip = openVipLogin()
        vip.findViewById<EditText>(ViewIds.etPhoneNum).setText(phone)
        click(vip, ViewIds.tvConfirm)
        // Confirming finishes the login screen, and only after that is the intent it started read.
        idleUntil { vip.isFinishing }
        return openedController(vip)
    }

    /** Scans [code] through MyScanActivity (the capture stand-in hands it on) and returns the result to [vip]. */
    private fun scan(vip: VipActivity, code: String) {
        click(vip, ViewIds.ivVipScan)
        // The click starts the scanner for a result. The next line removes the same start from the
        // plain started list, so that a later opened() sees the screen the scan leads to.
        val request = shadowOf(vip).nextStartedActivityForResult
        shadowOf(vip).nextStartedActivity
        assertEquals(MyScanActivity::class.java.name, request.intent.component!!.className)
        // The code travels as the extra stub.scan.result on a copy of the request intent. After
        // setup the scanner must already be finishing with a result set.
        val scanner = Robolectric.buildActivity(MyScanActivity::class.java, Intent(request.intent).putExtra("stub.scan.result", code)).setup().get()
        assertTrue(scanner.isFinishing)
        // The scanner's result code and intent are delivered to vip under the original request, as
        // its onActivityResult.
        shadowOf(vip).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    private fun detailOf(info: VipInfoActivity): VipInfoDetailActivity {
        click(info, ViewIds.tvVipInfoDetail)
        return opened(info) as VipInfoDetailActivity
    }

    /**
     * Returns the view of the first fragment of type F; requireView throws if that fragment has no
     * view yet.
     */
    private inline fun <reified F> FragmentActivity.fragment() = supportFragmentManager.fragments.first { it is F }.requireView()

    @Test
    fun memberLoginByPhoneOpensTheMembersInfo() {
        val vip = openVipLogin()
        // Confirm stays disabled until a phone number is typed.
        assertFalse(vip.findViewById<View>(ViewIds.tvConfirm).isEnabled)
        vip.findViewById<EditText>(ViewIds.etPhoneNum).setText("13900000001")
        assertTrue(vip.findViewById<View>(ViewIds.tvConfirm).isEnabled)
        click(vip, ViewIds.tvConfirm)
        idleUntil { vip.isFinishing }
        val info = opened(vip) as VipInfoActivity
        idleUntil { text(info, ViewIds.tvName) == "刘洋" }
        assertEquals("手机号：13900000001", text(info, ViewIds.tvPhoneNum))
        assertEquals(View.VISIBLE, info.findViewById<View>(ViewIds.tvCollectMoney).visibility)
    }

    @Test
    fun unknownPhoneOpensTheGuestScreenAndNotAMemberOpensCheckout() {
        val vip = openVipLogin()
        vip.findViewById<EditText>(ViewIds.etPhoneNum).setText("13999999999")
        click(vip, ViewIds.tvConfirm)
        idleUntil { vip.isFinishing }
        val guest = opened(vip) as ExtGuestActivity
        assertEquals("李娜", text(guest, ViewIds.tvName))
        assertEquals("悦颜美容·朝阳店", text(guest, ViewIds.tvShopName))

        // The first login screen finished after the guest lookup, so a new one is opened for the
        // tvNotVIP path.
        val again = openVipLogin()
        click(again, ViewIds.tvNotVIP)
        // Only the started intent is checked; the checkout screen is not launched.
        assertEquals(VipOrderInfoActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun scanRoutesOnUserDetailOrderConfirmAndIdCodes() {
        val vip = openVipLogin()
        // Opening the login screen asks for the camera permission.
        assertTrue(Manifest.permission.CAMERA in shadowOf(vip).lastRequestedPermission.requestedPermissions)
        for ((code, name) in listOf("USER-DETAIL-11002" to "周婷", "SERVICE-ORDER-CONFIRM-P0006" to "吴倩", "https://m.shop/u?user_id=1004" to "孙悦")) {
            // Every successful scan finishes the login screen, so from the second code on a fresh
            // one is opened.
            val screen = if (vip.isFinishing) openVipLogin() else vip
            scan(screen, code)
            assertTrue(screen.isFinishing)
            // The target type is not asserted; each code only has to lead to a screen whose tvName
            // shows the expected member.
            val info = opened(screen)
            idleUntil { text(info, ViewIds.tvName) == name }
        }
    }

    @Test
    fun failedScanStaysAndAnUnknownScannedMemberHidesCollectMoney() {
        val vip = openVipLogin()
        click(vip, ViewIds.ivVipScan)
        val request = shadowOf(vip).nextStartedActivityForResult
        shadowOf(vip).nextStartedActivity
        // A failed result type is handed back without running the scanner.
        shadowOf(vip).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED))
        assertFalse(vip.isFinishing)
        // The camera permission request, if any, has no component, so the null check covers both
        // that case and no start at all.
        assertNull(shadowOf(vip).nextStartedActivity?.component) // only the camera permission request

        // This id matches no member, yet the scan still opens a screen.
        scan(vip, "USER-DETAIL-19999")
        val info = opened(vip)
        // For an unknown member the collect-money button is hidden and the name stays empty.
        idleUntil { info.findViewById<View>(ViewIds.tvCollectMoney).visibility == View.GONE }
        assertEquals("", text(info, ViewIds.tvName))
    }

    @Test
    fun memberInfoShowsCouponsAndOrdersReloadsOnResumeAndOpensDetailAndCheckout() {
        val ctl = memberByPhone("13900000001")
        val info = ctl.get()
        // Six orders and three coupons are expected for this member.
        idleUntil { list(info, ViewIds.rvVipInfoOrder).childCount == 6 }
        assertEquals(3, list(info, ViewIds.rvVipInfoCoupon).childCount)
        val orders = list(info, ViewIds.rvVipInfoOrder)
        // Only rows containing the 去收款 text count as unpaid, and there must be exactly one.
        val unpaid = (0 until 6).map { orders.getChildAt(it) }.filter { "去收款" in texts(it) }
        assertEquals(1, unpaid.size)
        unpaid[0].findViewById<View>(ViewIds.tvTag1).performClick() // 取消订单
        idleUntil { ShadowToast.getTextOfLatestToast() == "订单已取消" }
        // A pause and resume makes the screen load its orders again, after which no row offers
        // 去收款.
        ctl.pause().resume()
        // The same RecyclerView reference is reused, since resuming keeps the activity and its
        // views.
        idleUntil { (0 until 6).none { "去收款" in texts(orders.getChildAt(it)) } }

        val detail = detailOf(info)
        // The member's id reaches the detail screen as the user_info_user_id extra.
        assertEquals("1001", detail.intent.getStringExtra("user_info_user_id"))
        assertEquals("会员详情", text(detail, ViewIds.tvTitleContentBlack))
        click(info, ViewIds.tvCollectMoney)
        assertEquals(VipOrderInfoActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun memberDetailShowsBaseInfoAndEditsWithTagChoices() {
        val info = memberByPhone("13900000001").get()
        idleUntil { text(info, ViewIds.tvName) == "刘洋" }
        val base = detailOf(info).fragment<VipDetailBaseInfoFragment>()
        val rows = base.findViewById<RecyclerView>(ViewIds.rvUserBaseInfo)
        // Rows load after the fragment's view exists, so the test waits for the adapter to have
        // items before it reads them.
        idleUntil { rows.adapter!!.itemCount > 0 }
        // Each row is its label and value joined; the last three labels have no value set.
        assertEquals(listOf("真实姓名:刘洋", "性        别:女", "生        日:1992-03-08", "现住地址:朝阳区光华路5号", "婚        姻:已婚",
            "职        业:设计师", "身        高:165", "体        重:52", "血        型:A型", "月经情况:规律", "睡眠情况:", "吸烟情况:", "性格类型:"), rows(rows))

        // Edit mode shows the edit panel and hides the read-only rows.
        base.findViewById<View>(ViewIds.tvVipDetailEdit).performClick()
        assertEquals(View.VISIBLE, base.findViewById<View>(ViewIds.includeInfoBaseEdit).visibility)
        assertEquals(View.GONE, rows.visibility)
        val marriage = base.findViewById<ViewGroup>(ViewIds.tvMarriage)
        marriage.getChildAt(0).performClick()
        marriage.getChildAt(1).performClick()
        // Tapping the second marriage choice deselects the first, so only one choice is selected
        // at a time.
        assertEquals(listOf(false, true), (0..1).map { marriage.getChildAt(it).isSelected })
        // Saving switches back to the rows and shows the edit button again.
        base.findViewById<View>(ViewIds.tvSave).performClick()
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(View.VISIBLE, base.findViewById<View>(ViewIds.tvVipDetailEdit).visibility)
    }

    /** The hobby page of 刘洋's member detail, reached from the member info, once her hobbies have loaded. */
    private fun hobbyPage(): View {
        val info = memberByPhone("13900000001").get()
        idleUntil { text(info, ViewIds.tvName) == "刘洋" }
        val hobby = detailOf(info).fragment<VipUserHobbyFragment>()
        // The edit panel holds two tag groups once the hobbies have loaded; tapTag indexes these
        // groups.
        idleUntil { hobby.findViewById<ViewGroup>(ViewIds.llContainerEdit).childCount == 2 }
        return hobby
    }

    /**
     * Each shown tag is read as its group label and tag text joined, as in 护理需求:补水保湿.
     */
    private fun shownHobbies(hobby: View) = hobby.findViewById<ViewGroup>(ViewIds.llContainer).let { tags ->
        (0 until tags.childCount).map { texts(tags.getChildAt(it)).joinToString("") }
    }

    /** Taps the tag at [position] of tag group [group] in the edit panel. */
    private fun tapTag(hobby: View, group: Int, position: Int) = hobby.findViewById<ViewGroup>(ViewIds.llContainerEdit).getChildAt(group)
        .findViewById<TagFlowLayout>(ViewIds.tagFlowLayoutEdit).getChildAt(position).performClick()

    private fun save(hobby: View) {
        // The reset keeps a 修改成功 toast from an earlier save from satisfying this wait.
        ShadowToast.reset()
        hobby.findViewById<View>(ViewIds.tvSave).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
    }

    @Test
    fun hobbiesAndPurchasesShowAndASavedHobbyIsReadBack() {
        val hobby = hobbyPage()
        assertEquals(listOf("护理需求:补水保湿", "护理需求:抗衰紧致", "服务偏好:需要专业讲解"), shownHobbies(hobby))
        assertEquals("王芳", text(hobby, ViewIds.tvTeacherName0))
        assertEquals("李娜", text(hobby, ViewIds.tvTeacherName1))
        assertEquals("皮肤偏干，喜欢温和的产品", text(hobby, ViewIds.tvNoteContentShow))
        val bought = hobby.findViewById<RecyclerView>(ViewIds.rvPerHobbyBuyGoods)
        // The bought goods list loads separately and is waited on until it has four rows.
        idleUntil { bought.childCount == 4 }
        assertEquals("修护面膜(10片)", text(bought.getChildAt(0), ViewIds.tvTitle))

        hobby.findViewById<View>(ViewIds.tvVipDetailEdit).performClick()
        assertEquals(View.VISIBLE, hobby.findViewById<View>(ViewIds.includeVipUserHobbyEdit).visibility)
        tapTag(hobby, 0, 1) // 美白淡斑
        tapTag(hobby, 1, 1) // 喜欢聊天
        hobby.findViewById<EditText>(ViewIds.tvNoteContentEdit).setText("只做面部护理")
        save(hobby)
        idleUntil { text(hobby, ViewIds.tvNoteContentShow) == "只做面部护理" }
        // The three earlier tags are gone: only the tags tapped in this edit are saved, one from
        // each group.
        idleUntil { shownHobbies(hobby) == listOf("护理需求:美白淡斑", "服务偏好:喜欢聊天") }
        assertEquals(View.VISIBLE, hobby.findViewById<View>(ViewIds.includeVipUserHobbyShow).visibility)
    }

    @Test
    fun anUnselectedTagIsNotSavedAndTheNextEditStartsAfresh() {
        val hobby = hobbyPage()
        hobby.findViewById<View>(ViewIds.tvVipDetailEdit).performClick()
        tapTag(hobby, 0, 1) // 美白淡斑
        tapTag(hobby, 0, 2) // 抗衰紧致
        tapTag(hobby, 0, 1) // 美白淡斑 again: unselected
        save(hobby)
        // Only 抗衰紧致 remains, since tapping 美白淡斑 twice left it unselected.
        idleUntil { shownHobbies(hobby) == listOf("护理需求:抗衰紧致") }

        hobby.findViewById<View>(ViewIds.tvVipDetailEdit).performClick()
        // Reopening the edit panel still shows both groups.
        assertEquals(2, hobby.findViewById<ViewGroup>(ViewIds.llContainerEdit).childCount)
        tapTag(hobby, 1, 0) // 安静休息
        save(hobby)
        // The earlier 抗衰紧致 is not kept, because the panel does not carry over the last saved
        // selection.
        idleUntil { shownHobbies(hobby) == listOf("服务偏好:安静休息") }
    }

    @Test
    fun myCustomersShowsTheShopsCustomersInAGridAndOpensTheirDetail() {
        val home = loginAndOpenHome(MANAGER)
        // The personal fragment must be visible before llGuestHobby can be found and clicked.
        idleUntil { home.supportFragmentManager.fragments.any { it is PersonalManageFragment && it.isVisible } }
        click(home, ViewIds.llGuestHobby)
        val customers = opened(home) as MyCustomerActivity
        val grid = list(customers, ViewIds.rvGuestHobby)
        idleUntil { grid.childCount == 4 }
        // Customers are shown two per row.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Each cell yields two texts.
        assertEquals(listOf("孙悦", "悦悦"), texts(grid.getChildAt(0)))

        grid.getChildAt(1).performClick()
        val detail = opened(customers) as VipInfoDetailActivity
        // Opened from the customer grid, the detail screen carries a different title from the
        // member detail screen.
        assertEquals("顾客详情", text(detail, ViewIds.tvTitleContentBlack))
        val base = detail.fragment<VipDetailBaseInfoFragment>()
        val rows = base.findViewById<RecyclerView>(ViewIds.rvUserBaseInfo)
        idleUntil { rows.childCount > 0 }
        assertEquals("真实姓名:刘洋", texts(rows.getChildAt(0)).joinToString(""))
        // Both detail pages hide their edit buttons when they are opened from the customer grid.
        assertEquals(View.GONE, base.findViewById<View>(ViewIds.tvVipDetailEdit).visibility)
        assertEquals(View.GONE, detail.fragment<VipUserHobbyFragment>().findViewById<View>(ViewIds.tvVipDetailEdit).visibility)
    }
}
