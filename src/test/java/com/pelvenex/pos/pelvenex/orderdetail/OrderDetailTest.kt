/*
 * Robolectric tests for the order detail screen and the actions behind its bottom tags, reached
 * the way a user would get there. One route is store home, orders, then a row of the service or
 * goods "all" list; the other is store home, member login, then the member's order list. The
 * helpers at the bottom build these routes: storeOrders opens the order centre, fragment waits for
 * a loaded list anywhere in the nested fragment tree, row scrolls a row into view, and detailFrom
 * clicks it and waits for the wanted order code. Tag actions change order state on the test
 * server, so later checks read the reloaded status title, the tags, or a newly opened screen. A
 * tag bar holds up to three tags, and only the visible ones are counted.
 */
package com.pelvenex.pos.pelvenex.orderdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.bigkoo.pickerview.view.TimePickerView
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.push.MyReceiver
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.PayResultActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.QRCodeActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.RefundActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteSimpleActivity
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceUnpaidOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceAllOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.GoodsAllOrdersFragment
import com.pelvenex.pos.pelvenex.storemanage.serviceorder.ServiceOrderTabFragment
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The order detail, the actions of its tags, technician choice, the two seller notes and refund details. */
class OrderDetailTest : AppTestBase() {

    @Test
    fun detailShowsTheOrderAndTheTagsOfItsStatus() {
        // P0005 is a finished service order. The price line is a total of 398 less a coupon of 20,
        // which gives the paid 378 checked below.
        val detail = serviceDetail("P0005")
        assertEquals("待评价", text(detail, ViewIds.tvTitleStatus))
        assertEquals("周婷", text(detail, ViewIds.tvNameGuest))
        assertEquals("总计 ¥398  优惠 ¥20", text(detail, ViewIds.tvPriceInfo))
        assertEquals("实付: ¥378", text(detail, ViewIds.tvActualPrice))
        // texts gathers every shown, non-empty TextView in the subtree in order, so one inner item
        // gives its name, its count and its price.
        assertEquals(listOf("美白焕肤疗程", "x1", "¥398"), texts(detail.findViewById(ViewIds.rvInnerItem)))
        assertEquals(listOf("优惠券抵扣", "-¥20"), texts(detail.findViewById(ViewIds.llCouponItem)))
        assertEquals("支付宝", text(detail, ViewIds.tvPayment))
        assertEquals("P0005", text(detail, ViewIds.tvOrderNum))
        assertEquals("T0005", text(detail, ViewIds.tvPayNum))
        // isShown is false if the view or any of its ancestors is not visible, so this passes
        // whichever level hides the technician row.
        assertFalse(detail.findViewById<View>(ViewIds.llTeacherItem).isShown)
        assertEquals(listOf("服务技师", "效果追踪"), tags(detail.findViewById(ViewIds.bottomTagViewOrderInfo)))
    }

    @Test
    fun tappedCancelNotificationOpensTheOrdersDetail() {
        val home = loginAndOpenHome(MANAGER)
        // The receiver is called directly with the notification-opened action and a JSON extra
        // that names a POS_USER_CANCEL type and an order code. The detail for that code must then
        // open.
        MyReceiver().onReceive(home.application, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"POS_USER_CANCEL\",\"order_code\":\"P0003\"}"))
        val detail = opened(home)
        assertTrue(detail is OrderDetailView1Activity)
        // The detail fetches the order after it starts, so the check waits for the code to show.
        idleUntil { text(detail, ViewIds.tvOrderNum) == "P0003" }
        assertEquals("吴倩", text(detail, ViewIds.tvNameGuest))
        // P0003 still awaits confirmation, so its bar offers the seller note and reservation
        // confirmation.
        assertEquals(listOf("商家备注", "确认预约"), tags(detail.findViewById(ViewIds.bottomTagViewOrderInfo)))
    }

    @Test
    fun confirmReservationMovesTheOrderOn() {
        val detail = serviceDetail("P0003")
        assertEquals("2025-06-20 14:00", text(detail, ViewIds.tvPreTime))
        assertEquals("希望安排下午", text(detail, ViewIds.tvNoteContent))
        assertEquals(listOf("商家备注", "确认预约"), tags(detail.findViewById(ViewIds.bottomTagViewOrderInfo)))
        tag(detail, "确认预约").performClick()
        // Confirming reloads the detail, and the status title moves on to the awaiting-arrival
        // state.
        idleUntil { text(detail, ViewIds.tvTitleStatus) == "待到店" }
    }

    @Test
    fun cancelOrderToastsAndShowsItCancelled() {
        val detail = serviceDetail("P0001")
        // Cancelling shows no dialog. One click is enough for the status to become cancelled and
        // for the toast to appear.
        tag(detail, "取消订单").performClick()
        idleUntil { text(detail, ViewIds.tvTitleStatus) == "已取消" }
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anActionOnAListRowReloadsTheListInView() {
        val orders = storeOrders()
        val tabs = fragment<ServiceOrderTabFragment>(orders) { it.view != null }
        // Setting currentItem directly skips the tab strip. The unpaid fragment is then found by
        // type once its list holds both unpaid orders.
        tabs.requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem = 2 // 待付款
        val unpaid = fragment<ServiceUnpaidOrdersFragment>(orders) { it.list.size == 2 }
        // The row is chosen by order code, so list order does not matter. Cancelling it reloads
        // the same list, which leaves only P0002.
        tagIn(row(unpaid, unpaid.list.indexOfFirst { it.order_code == "P0001" }), "取消订单").performClick()
        idleUntil { unpaid.list.map { it.order_code } == listOf("P0002") }
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectPaymentInCashOpensTheResultAndPaysTheOrder() {
        val detail = serviceDetail("P0002")
        tag(detail, "去收款").performClick()
        // The collect tag opens a payment-method dialog. The cash option is looked up inside the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.llCashMoney).performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val result = opened(detail)
        // getBooleanExtra defaults to false, so a missing status extra fails the check just as a
        // failed payment would.
        assertTrue(result is PayResultActivity && result.intent.getBooleanExtra(PayResultActivity.statusKey, false))
        // Back on the detail, the status and payment method reload to show the order paid in cash.
        idleUntil { text(detail, ViewIds.tvTitleStatus) == "待评价" }
        assertEquals("现金", text(detail, ViewIds.tvPayment))
    }

    @Test
    fun collectPaymentByWeChatWaitsOnTheCustomersScan() {
        val orders = storeOrders()
        // Both details open from the same order centre, so the second one comes from the list that
        // is already loaded.
        val detail = serviceDetail("P0002", orders)
        tag(detail, "去收款").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.llWeChat).performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        // A WeChat payment starts QRCodeActivity and leaves the order waiting. server.pay then
        // completes that pending payment on the test server.
        assertEquals(QRCodeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        server.pay("P0002") // refuses unless the order waits on a payment
        // A new detail shows the order paid by WeChat, which proves the WeChat choice was recorded
        // on the order before the scan.
        val again = serviceDetail("P0002", orders)
        assertEquals("待评价", text(again, ViewIds.tvTitleStatus))
        assertEquals("微信", text(again, ViewIds.tvPayment))
    }

    @Test
    fun confirmArrivalFromTheMembersOrdersAsksFirst() {
        // The member's orders are looked up with a staff login and a member phone. P0004 awaits
        // arrival and shows three tags.
        val member = memberOrders(MANAGER, "13900000001")
        assertEquals(listOf("服务技师", "商家备注", "确认到店"), tags(memberRow(member, "P0004")))
        tagIn(memberRow(member, "P0004"), "确认到店").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请确认顾客已到店?", dialog.findViewById<TextView>(ViewIds.tvTitleDialog).text.toString())
        dialog.findViewById<View>(ViewIds.tvCancelDialog).performClick()
        tagIn(memberRow(member, "P0004"), "确认到店").performClick()
        // Confirm is clicked on the dialog captured before cancel, so the second tag click has to
        // show that same dialog again.
        dialog.findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        // After confirming, the dialog closes and the row's tags become the same pair as those of
        // the finished P0005.
        idleUntil { !dialog.isShowing && tags(memberRow(member, "P0004")) == listOf("服务技师", "效果追踪") }
    }

    @Test
    fun checkOrderCallsTheCustomerAndReadiesItForShipping() {
        val detail = goodsDetail("G0012")
        assertEquals(listOf("门店快递", "收件人：孙悦", "电话：13900000004", "地址：北京市朝阳区望京街10号"),
            texts(detail.findViewById(ViewIds.tvSendMethod)) + texts(detail.findViewById(ViewIds.llSendInfoItem)))
        tag(detail, "核对订单").performClick()
        // Checking the order starts a tel: intent for the recipient's phone and also sends the
        // check, so the status and tags change afterwards.
        assertEquals("tel:13900000004", shadowOf(detail).nextStartedActivity.data.toString())
        idleUntil { text(detail, ViewIds.tvTitleStatus) == "待发货" }
        assertEquals("已核对订单", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("商家备注", "发货"), tags(detail.findViewById(ViewIds.bottomTagViewOrderInfo)))
    }

    @Test
    fun shipAsksWithNameAndCountThenShips() {
        val detail = goodsDetail("G0015")
        tag(detail, "发货").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The title names the customer and the item count, which is 1 here. startsWith leaves the
        // rest of the title unchecked.
        assertTrue(dialog.findViewById<TextView>(ViewIds.tvTitleDialog).text.startsWith("确定顾客吴倩的订单1件商品"))
        dialog.findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        idleUntil { !dialog.isShowing && text(detail, ViewIds.tvTitleStatus) == "待收货" }
        assertEquals(listOf("商家备注"), tags(detail.findViewById(ViewIds.bottomTagViewOrderInfo)))
    }

    @Test
    fun shipIsRefusedWhileTheCustomerAsksForARefund() {
        val detail = goodsDetail("G0016")
        tag(detail, "发货").performClick()
        // G0016 has a refund request, so shipping is refused with a toast before any dialog
        // appears.
        assertEquals("用户已退款", ShadowToast.getTextOfLatestToast())
        // The latest dialog may be null, or an earlier one that is no longer showing. takeIf keeps
        // only one that is still showing.
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun confirmPickupFromTheMembersOrders() {
        // This member's orders are reached with a staff phone other than MANAGER.
        val member = memberOrders("13800000004", "13900000005")
        tagIn(memberRow(member, "G0028"), "确认提货").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请确认顾客已到店,提取订单所有商品?", dialog.findViewById<TextView>(ViewIds.tvTitleDialog).text.toString())
        dialog.findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        // Success is judged only by the pickup tag disappearing from the row. Any other tags are
        // not checked.
        idleUntil { !dialog.isShowing && "确认提货" !in tags(memberRow(member, "G0028")) }
    }

    @Test
    fun technicianIsChosenOnceForAnOrder() {
        val member = memberOrders(MANAGER, "13900000003")
        tagIn(memberRow(member, "P0003"), "服务技师").performClick()
        val picker = opened(member) as SelectedTeacherActivity
        idleUntil { picker.teacherList.isNotEmpty() }
        assertEquals(listOf("李娜", "王芳", "赵敏"), picker.teacherList.map { it.shop_account_name })
        chooseTeacher(picker, "王芳")
        // After the confirmation that chooseTeacher answers, the picker finishes once the choice
        // is saved.
        idleUntil { picker.isFinishing }

        tagIn(memberRow(member, "P0003"), "服务技师").performClick()
        val again = opened(member) as SelectedTeacherActivity
        idleUntil { again.teacherList.isNotEmpty() }
        // A second choice for the same order is refused with a toast and the picker stays open.
        chooseTeacher(again, "赵敏")
        idleUntil { ShadowToast.getTextOfLatestToast() == "服务技师已选择，不可修改" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun sellerNoteNeedsTechnicianAndTimeThenKeepsTheReservation() {
        val detail = serviceDetail("P0003")
        tag(detail, "商家备注").performClick()
        val note = opened(detail) as SellerNoteActivity
        click(note, ViewIds.tvSave)
        // Save checks the technician before the time, so with neither set the first toast is about
        // the technician.
        assertEquals("请选择预约技师", ShadowToast.getTextOfLatestToast())

        click(note, ViewIds.llChoiceTeacher)
        // The note starts the picker for a result, and Robolectric does not run that start. The
        // test builds the picker from the same intent and passes its result intent back with
        // RESULT_OK.
        val forResult = shadowOf(note).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectedTeacherActivity::class.java, forResult.intent).setup().get()
        idleUntil { picker.teacherList.isNotEmpty() }
        chooseTeacher(picker, "王芳")
        assertTrue(picker.isFinishing)
        shadowOf(note).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("王芳", text(note, ViewIds.tvName))
        click(note, ViewIds.tvSave)
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast())

        click(note, ViewIds.llChoiceDate)
        val dialog = ShadowDialog.getLatestDialog()
        // The TimePickerView is read from the tag of the first child of the dialog's content view.
        // setDate moves its wheels without any scrolling.
        val wheels = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as TimePickerView
        // The date is relative to today, so only the 15:30 ending is asserted. The date part
        // depends on the day the test runs.
        wheels.setDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 30) })
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        val time = text(note, ViewIds.tvDate)
        assertTrue(time.endsWith("15:30"))
        note.findViewById<EditText>(ViewIds.etNoteContent).setText("带上会员卡")
        click(note, ViewIds.tvSave)
        // With a technician and time set, saving succeeds, so the note finishes and toasts its
        // success.
        idleUntil { note.isFinishing }
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast())

        tag(detail, "商家备注").performClick()
        val reopened = opened(detail) as SellerNoteActivity
        // A reopened note loads the saved reservation. It is ready once the same date text shows
        // and the technician's avatar is visible.
        idleUntil { text(reopened, ViewIds.tvDate) == time && reopened.findViewById<View>(ViewIds.sdvAvatar).isShown }
        assertEquals("王芳", text(reopened, ViewIds.tvName))
        assertEquals("带上会员卡", text(reopened, ViewIds.etNoteContent))
    }

    @Test
    fun simpleNoteRefusesEmptyAndSavesTheText() {
        // Goods orders get the simple note, which has only a text box. Empty text is refused, and
        // saved text is loaded again when the note reopens.
        val detail = goodsDetail("G0013")
        tag(detail, "商家备注").performClick()
        val note = opened(detail) as SellerNoteSimpleActivity
        idleUntil { true }
        click(note, ViewIds.tvSave)
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        note.findViewById<EditText>(ViewIds.etNoteContent).setText("下午来取")
        click(note, ViewIds.tvSave)
        idleUntil { note.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        tag(detail, "商家备注").performClick()
        val reopened = opened(detail)
        idleUntil { text(reopened, ViewIds.etNoteContent) == "下午来取" }
    }

    @Test
    fun refundDetailsShowTheCustomerAndTheRefund() {
        val orders = storeOrders()
        val list = fragment<ServiceAllOrdersFragment>(orders) { it.orderList.isNotEmpty() }
        // The refund-details tag is on P0009's row in the service "all" list, not on a detail
        // screen.
        tagIn(row(list, list.orderList.indexOfFirst { it.order_code == "P0009" }), "退款详情").performClick()
        val refund = opened(orders) as RefundActivity
        idleUntil { text(refund, ViewIds.tvRefundReason).isNotEmpty() }
        assertEquals("刘洋", text(refund, ViewIds.tvName))
        // Only the time part of the refund date is checked. It is followed by the reason, an
        // amount of 198 and a single refund row.
        assertTrue(text(refund, ViewIds.tvDate).endsWith("10:00:00"))
        assertEquals("预约时间冲突", text(refund, ViewIds.tvRefundReason))
        assertEquals("¥198", text(refund, ViewIds.tvRefundMoney))
        assertEquals(1, refund.findViewById<RecyclerView>(ViewIds.rvRefund).adapter!!.itemCount)
    }

    // ---- the way there: store home → 订单 → a row; store home → 会员登录 → a member's orders

    private fun storeOrders(phone: String = MANAGER) = fromStoreHome(ViewIds.llStoreOrder, phone) as FragmentActivity

    /**
     * Lists all fragments, parents before their children, by walking each child fragment manager.
     * The status lists sit inside the tab fragment's child manager.
     */
    private fun all(l: List<Fragment>): List<Fragment> = l + l.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * Waits until some fragment of type F passes [ready], then returns the first F found in the
     * flattened order.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity, crossinline ready: (F) -> Boolean): F {
        idleUntil { all(activity.supportFragmentManager.fragments).filterIsInstance<F>().any { ready(it) } }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<F>().first()
    }

    /**
     * RecyclerView binds holders only for laid-out positions, so the row is scrolled into view
     * first. A code that is missing gives position -1, and no holder ever appears for it.
     */
    private fun row(list: Fragment, position: Int): View {
        val rv = list.requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub)
        rv.scrollToPosition(position)
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens [code]'s detail from the service orders' 全部 tab. */
    private fun serviceDetail(code: String, orders: FragmentActivity = storeOrders()): Activity {
        val list = fragment<ServiceAllOrdersFragment>(orders) { it.orderList.isNotEmpty() }
        return detailFrom(orders, row(list, list.orderList.indexOfFirst { it.order_code == code }), code)
    }

    private fun goodsDetail(code: String): Activity {
        val orders = storeOrders()
        val list = fragment<GoodsAllOrdersFragment>(orders) { it.orderList.isNotEmpty() }
        return detailFrom(orders, row(list, list.orderList.indexOfFirst { it.order_code == code }), code)
    }

    private fun detailFrom(orders: Activity, row: View, code: String): Activity {
        // A row click starts the detail. The wait on the order number covers the detail's own
        // fetch.
        row.performClick()
        val detail = opened(orders)
        assertTrue(detail is OrderDetailView1Activity)
        idleUntil { text(detail, ViewIds.tvOrderNum) == code }
        return detail
    }

    private fun memberOrders(staff: String, memberPhone: String): VipInfoActivity {
        // The member login is opened from the store home as the given staff. Confirming a member
        // phone finishes that screen and starts VipInfoActivity.
        val vip = fromStoreHome(ViewIds.llStoreVIPLogin, staff)
        vip.findViewById<EditText>(ViewIds.etPhoneNum).setText(memberPhone)
        click(vip, ViewIds.tvConfirm)
        idleUntil { vip.isFinishing }
        val member = opened(vip) as VipInfoActivity
        idleUntil { member.orderList.isNotEmpty() }
        return member
    }

    /**
     * Unlike row, this does not scroll, so the order must be among the rows already laid out.
     */
    private fun memberRow(member: VipInfoActivity, code: String): View {
        val rv = member.findViewById<RecyclerView>(ViewIds.rvVipInfoOrder)
        val position = member.orderList.indexOfFirst { it.order_code == code }
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun chooseTeacher(picker: SelectedTeacherActivity, name: String) {
        val rv = picker.findViewById<RecyclerView>(ViewIds.rvSelectedTeacher)
        val position = picker.teacherList.indexOfFirst { it.shop_account_name == name }
        // A click on a technician row opens a confirmation dialog. Its warning text is checked
        // before confirming.
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请确定您选择的服务技师无误，\n选择后不可以修改噢？", dialog.findViewById<TextView>(ViewIds.tvTitleDialog).text.toString())
        dialog.findViewById<View>(ViewIds.tvConfirmDialog).performClick()
    }

    // ---- what the user sees

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Hidden subtrees are skipped entirely and empty texts are dropped. Views other than TextView
     * and ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown tags of a bottom tag bar (or of the row holding one). */
    private fun tags(v: View): List<String> =
        listOf(ViewIds.tvTag0, ViewIds.tvTag1, ViewIds.tvTag2).map { v.findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /**
     * Returns the first visible tag with exactly that label. If there is none, first throws
     * NoSuchElementException, so clicking an absent tag fails the test.
     */
    private fun tagIn(v: View, label: String): TextView =
        listOf(ViewIds.tvTag0, ViewIds.tvTag1, ViewIds.tvTag2).map { v.findViewById<TextView>(it) }
            .first { it.visibility == View.VISIBLE && it.text.toString() == label }

    /**
     * Limits the search to the detail's bottom tag bar, so tags on other views are not matched.
     */
    private fun tag(detail: Activity, label: String) = tagIn(detail.findViewById(ViewIds.bottomTagViewOrderInfo), label)
}
