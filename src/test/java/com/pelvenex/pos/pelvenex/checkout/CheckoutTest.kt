/*
 * Exercises the checkout screen VipOrderInfoActivity for walk-in and member customers, reached
 * from the store home through the member login screen. Helpers open the service, technician and
 * coupon pickers, click a list row, and hand each finished child's result back with receiveResult,
 * because Robolectric leaves that delivery to the test. Screens started from the application
 * context, such as the member, QR and result screens, are taken from the application's
 * started-activity queue by nextFromApp and built by hand. Saved orders are checked against the
 * server by fetching ServiceStateHolder.orderCode, which checkout leaves set.
 */
package com.pelvenex.pos.pelvenex.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.order.events.EventHub
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.order.activity.PayResultActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.QRCodeActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SelectCouponActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SelectServiceActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.VipOrderInfoActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.BanCardActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Checkout for a walk-in or a member: service or card, technician, coupon, pay method, QR payment, result. */
class CheckoutTest : AppTestBase() {

    /**
     * Opens the member login screen through the store home's llStoreVIPLogin entry.
     */
    private fun vipLogin() = fromStoreHome(ViewIds.llStoreVIPLogin) as VipActivity

    /** Store home → 会员登录 → 非会员. */
    private fun walkInCheckout(): VipOrderInfoActivity {
        val vip = vipLogin()
        click(vip, ViewIds.tvNotVIP)
        return opened(vip) as VipOrderInfoActivity
    }

    /** Store home → 会员登录 → the member's phone → 收款. */
    private fun memberCheckout(phone: String): VipOrderInfoActivity {
        val vip = vipLogin()
        vip.findViewById<EditText>(ViewIds.etPhoneNum).setText(phone)
        click(vip, ViewIds.tvConfirm)
        val member = openedFromApp() as VipInfoActivity
        idleUntil { member.findViewById<View>(ViewIds.tvCollectMoney).visibility == View.VISIBLE }
        click(member, ViewIds.tvCollectMoney)
        return opened(member) as VipOrderInfoActivity
    }

    /** The next screen the app starts from its application context (its start(...) helpers), started. */
    private fun openedFromApp(): Activity {
        // Polls until nextFromApp yields an intent with a component. It then builds and sets up
        // that activity class from the intent, so the screen runs with the extras the app put on
        // it.
        var intent: Intent? = null
        idleUntil { intent = nextFromApp(); intent != null }
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // the member login screen's permission request is started there too: skip what is not a screen of the app
    private fun nextFromApp(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component != null }

    /**
     * Lays the list out at 1080×4000 so that the row at position gets a view holder, then clicks
     * it. A row beyond that height would leave the holder null and make the !! throw.
     */
    private fun clickItem(activity: Activity, listId: Int, position: Int) {
        val rv = activity.findViewById<RecyclerView>(listId)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Hands the finished child's result back to its parent, as Android does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // The child must already be finishing. Robolectric's record of its result code and data is
        // then delivered to parent against the child's own intent.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /**
     * Opens the service picker, waits for its list, taps the row at position and hands the result
     * back. The finished picker is returned to the caller.
     */
    private fun selectService(info: VipOrderInfoActivity, position: Int): SelectServiceActivity {
        click(info, ViewIds.llChoiceService)
        val select = opened(info) as SelectServiceActivity
        idleUntil { select.getServices().isNotEmpty() }
        clickItem(select, ViewIds.rvSelectedService, position)
        returnResult(info, select)
        return select
    }

    /**
     * The pay row opens a dialog, and methodId is the view for the chosen method inside the latest
     * dialog, e.g. llCashMoney or llWeChat.
     */
    private fun payBy(info: VipOrderInfoActivity, methodId: Int) {
        click(info, ViewIds.llChoicePay)
        ShadowDialog.getLatestDialog().findViewById<View>(methodId).performClick()
    }

    /**
     * Tapping a technician opens a confirm dialog. Only after its confirm button is the picker
     * finished, so the result is handed back after that click.
     */
    private fun pickTeacher(info: VipOrderInfoActivity, position: Int) {
        click(info, ViewIds.llChoiceTeacher)
        val teachers = opened(info) as SelectedTeacherActivity
        idleUntil { teachers.teacherList.isNotEmpty() }
        clickItem(teachers, ViewIds.rvSelectedTeacher, position)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        returnResult(info, teachers)
    }

    /** Collects in cash: the confirm dialog's question, then the order is created and its result opens. */
    private fun collectCash(info: VipOrderInfoActivity): String {
        // The question is captured from the dialog's title before the confirm click and returned,
        // so callers can check the amount it quotes.
        click(info, ViewIds.tvCollectMoney)
        val confirm = ShadowDialog.getLatestDialog()
        val question = text(confirm, ViewIds.tvTitleDialog)
        confirm.findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        return question
    }

    /**
     * Blocks on the first emission of the API call and returns the order data. Prices come back as
     * strings with two extra digits: a shown 398 is stored as "39800".
     */
    private fun order(code: String) = ApiClient.apiService.fetchOrderInfo(code).toBlocking().first().data

    /** Lets the QR screen poll every 2 s until it opens the result. */
    private fun pollUntilResult(): PayResultActivity {
        var intent: Intent? = null
        // Each pass advances the main looper 2 seconds so that one QR poll runs, then checks
        // whether a result screen was started. idleUntil gets 60_000 instead of its default so
        // that the QR screen's two minutes of polling fit in the failure test.
        idleUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            intent = nextFromApp()
            intent != null
        }
        // Builds the result screen from the intent the QR screen started.
        return Robolectric.buildActivity(PayResultActivity::class.java, intent).setup().get()
    }

    /**
     * Member flow with worked amounts. The service is 398 and the coupon takes 30, so the cash
     * question quotes 368.0. The saved order holds 39800 total, 3000 off and 36800 to pay, along
     * with the technician and the 待评价 status.
     */
    @Test
    fun memberPaysAServiceWithTechnicianAndCouponInCash() {
        val info = memberCheckout("13900000001")
        selectService(info, 1)
        assertEquals("美白焕肤疗程", text(info, ViewIds.tvServiceName))
        assertEquals("398", text(info, ViewIds.etMoney))
        pickTeacher(info, 1)
        assertEquals("王芳", text(info, ViewIds.tvTeacher))
        click(info, ViewIds.llChoiceCoupon)
        val coupons = opened(info) as SelectCouponActivity
        // The coupon list loads asynchronously, and its first entry is picked.
        idleUntil { SelectCouponActivity.getCoupons(coupons).isNotEmpty() }
        clickItem(coupons, ViewIds.rvSelectedCoupon, 0)
        returnResult(info, coupons)
        assertEquals("满200元减30", text(info, ViewIds.tvCoupon))
        payBy(info, ViewIds.llCashMoney)
        assertEquals("线下收款", text(info, ViewIds.tvPayMethod))

        assertEquals("确定你已线下收款 368.0 元?", collectCash(info))
        val result = openedFromApp() as PayResultActivity
        assertEquals("收款成功", text(result, ViewIds.tvPayStatus))
        // Confirming cash closes the checkout and starts the result screen from the application
        // context.
        assertTrue(info.isFinishing)
        val saved = order(ServiceStateHolder.orderCode)
        assertEquals("刘洋", saved.order_user_name)
        assertEquals("美白焕肤疗程", saved.goods_list[0].goods_name)
        assertEquals(listOf("39800", "3000", "36800"), listOf(saved.order_total_price, saved.order_coupon_price, saved.order_sale_price))
        assertEquals("王芳", saved.order_service_mechanic_name)
        assertEquals("待评价", saved.order_status_name)
    }

    /**
     * The walk-in service picker lists three services. Its right title button finishes the picker
     * without a row tap, which leaves the amount editable and sets
     * ServiceStateHolder.isFromServiceDetail.
     */
    @Test
    fun selectServiceListsTheShopsServicesAndItsOfflineModeFillsTheOfflineService() {
        val info = walkInCheckout()
        click(info, ViewIds.llChoiceService)
        val select = opened(info) as SelectServiceActivity
        idleUntil { select.getServices().isNotEmpty() }
        assertEquals(listOf("深层补水护理", "美白焕肤疗程", "精致美甲"), select.getServices().map { it.good_name })
        assertEquals("线下服务", text(select, ViewIds.tvTitleRightBlack))

        click(select, ViewIds.tvTitleRightBlack)
        assertTrue(select.isFinishing)
        // This path uses no returnResult, so the service name reaches the checkout later and the
        // test polls for it.
        idleUntil { text(info, ViewIds.tvServiceName).isNotEmpty() }
        assertEquals("线下服务", text(info, ViewIds.tvServiceName))
        assertTrue(info.findViewById<EditText>(ViewIds.etMoney).isEnabled)
        assertTrue(ServiceStateHolder.isFromServiceDetail)
    }

    /**
     * The picker's second title button opens BanCardActivity. The first card type lists two cards,
     * and checking rbCard2 reloads the list to one. Tapping that card finishes both screens and
     * fills the checkout at 298 with the amount locked. The cash question then quotes 298.0, and
     * the order saves 29800 under the walk-in label.
     */
    @Test
    fun cardChosenByTypeFillsTheOrderAndIsSoldAtItsPrice() {
        val info = walkInCheckout()
        click(info, ViewIds.llChoiceService)
        val select = opened(info) as SelectServiceActivity
        click(select, ViewIds.tvTitleRightBlack2)
        val cards = opened(select) as BanCardActivity
        idleUntil { cards.getCardList().isNotEmpty() }
        assertEquals(listOf("补水护理次卡(10次)", "美白焕肤次卡(5次)"), cards.getCardList().map { it.pos_card_name })
        cards.findViewById<RadioButton>(ViewIds.rbCard2).isChecked = true
        // The reload after the radio change is asynchronous, hence the poll for the new card
        // names.
        idleUntil { cards.getCardList().map { it.pos_card_name } == listOf("美甲季卡") }

        clickItem(cards, ViewIds.rvBanCard, 0)
        assertTrue(cards.isFinishing)
        assertTrue(select.isFinishing)
        assertEquals("美甲季卡", text(info, ViewIds.tvServiceName))
        assertEquals("298", text(info, ViewIds.etMoney))
        // The amount field is disabled some time after the card fills the checkout, so the test
        // polls for it.
        idleUntil { !info.findViewById<EditText>(ViewIds.etMoney).isEnabled }

        payBy(info, ViewIds.llCashMoney)
        assertEquals("确定你已线下收款 298.0 元?", collectCash(info))
        openedFromApp()
        val saved = order(ServiceStateHolder.orderCode)
        assertEquals("美甲季卡", saved.goods_list[0].goods_name)
        assertEquals("29800", saved.order_sale_price)
        assertEquals("散客", saved.order_user_name)
    }

    /**
     * Only one coupon is listed for this service. The checkout then shows that coupon's shorter
     * label, not its list title.
     */
    @Test
    fun couponsAreTheMembersUsableOnesForTheServiceAndPrice() {
        val info = memberCheckout("13900000001")
        selectService(info, 2) // 精致美甲, 128 元: under the 200 元 threshold of 满200减30
        click(info, ViewIds.llChoiceCoupon)
        val coupons = opened(info) as SelectCouponActivity
        idleUntil { SelectCouponActivity.getCoupons(coupons).isNotEmpty() }
        assertEquals(listOf("新客立减20"), SelectCouponActivity.getCoupons(coupons).map { it.coupon_title })
        clickItem(coupons, ViewIds.rvSelectedCoupon, 0)
        returnResult(info, coupons)
        assertEquals("立减20", text(info, ViewIds.tvCoupon))
    }

    /**
     * WeChat for a walk-in. The QR screen shows the price with two decimals as ¥198.00, shows the
     * store title and loads the QR image. A request to the server's pay path then marks the order
     * paid. Polling next opens a success result, finishes the QR screen and moves the order to
     * 待评价.
     */
    @Test
    fun walkInPaysByWeChatOnTheQrScreenOnceTheCustomerHasPaid() {
        val info = walkInCheckout()
        selectService(info, 0)
        payBy(info, ViewIds.llWeChat)
        assertEquals("微信", text(info, ViewIds.tvPayMethod))
        click(info, ViewIds.tvCollectMoney)
        val qr = openedFromApp() as QRCodeActivity
        assertEquals("¥198.00", text(qr, ViewIds.tvPrice))
        assertEquals("晨曦丽人官方认证·悦颜美容·朝阳店", text(qr, ViewIds.tvTitle))
        idleUntil { qr.findViewById<ImageView>(ViewIds.sdvImg).drawable != null }

        // the customer scans and pays: the stand-in's payment page
        val code = ServiceStateHolder.orderCode
        // Four seconds covers two 2-second polls, and no screen may be started while the order is
        // unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(nextFromApp())
        // The payment address swaps the base path segment /api/pos/ for /pay/ followed by the
        // order code. Reading responseCode is what sends the request.
        val pay = URL(server.baseUrl().replace("/api/pos/", "/pay/$code")).openConnection() as HttpURLConnection
        assertEquals(200, pay.responseCode)

        val result = pollUntilResult()
        assertEquals("收款成功", text(result, ViewIds.tvPayStatus))
        assertTrue(qr.isFinishing)
        assertEquals("待评价", order(code).order_status_name)
    }

    /**
     * Alipay with no payment. Polling goes on until 120_000 ms have elapsed, which is 60 polls of
     * 2 seconds. A failed result then opens while the QR screen stays open and the order stays
     * 待付款.
     */
    @Test
    fun qrScreenGivesUpAfterTwoMinutesWithAFailedResult() {
        val info = walkInCheckout()
        selectService(info, 0)
        payBy(info, ViewIds.llAliPay)
        click(info, ViewIds.tvCollectMoney)
        val qr = openedFromApp() as QRCodeActivity
        val result = pollUntilResult()
        assertEquals(120_000, QRCodeActivity.getElapsedPollMillis(qr))
        assertEquals("收款失败", text(result, ViewIds.tvPayStatus))
        assertFalse(qr.isFinishing)
        assertEquals("待付款", order(ServiceStateHolder.orderCode).order_status_name)
    }

    /**
     * Once the cash result opens, EventHub.onOrderGetMoney holds true. After 10 seconds the
     * countdown text is shown and the screen is still open. After 21 more, 31 in all, the screen
     * is finishing.
     */
    @Test
    fun resultClosesItselfAfterThirtySecondsAndTellsTheOrderLists() {
        val info = walkInCheckout()
        selectService(info, 0)
        payBy(info, ViewIds.llCashMoney)
        collectCash(info)
        val result = openedFromApp() as PayResultActivity
        assertEquals(true, EventHub.onOrderGetMoney.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(text(result, ViewIds.tvCountDown).contains("秒后自动关闭"))
        assertFalse(result.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(result.isFinishing)
    }

    /**
     * A walk-in result with a technician offers the scan-comment button. Its dialog shows the
     * service, the technician and the job number as 工号：NO.2, loads its QR image, and closes on
     * confirm.
     */
    @Test
    fun scanCommentShowsTheEvaluationQrWithServiceAndTechnician() {
        val info = walkInCheckout()
        selectService(info, 0)
        pickTeacher(info, 0)
        payBy(info, ViewIds.llCashMoney)
        collectCash(info)
        val result = openedFromApp() as PayResultActivity
        assertEquals(View.VISIBLE, result.findViewById<View>(ViewIds.tvScanComment).visibility)
        click(result, ViewIds.tvScanComment)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("深层补水护理", text(dialog, ViewIds.tvTitle))
        assertEquals("李娜", text(dialog, ViewIds.tvName))
        assertEquals("工号：NO.2", text(dialog, ViewIds.tvNum))
        idleUntil { dialog.findViewById<ImageView>(ViewIds.sdvCode).drawable != null }
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        assertFalse(dialog.isShowing)
    }

    /**
     * A member's result sets tvScanComment INVISIBLE, and the order carries the member's name
     * instead of the walk-in label.
     */
    @Test
    fun memberCheckoutHidesScanCommentOnTheResult() {
        val info = memberCheckout("13900000002")
        selectService(info, 2)
        payBy(info, ViewIds.llCashMoney)
        collectCash(info)
        val result = openedFromApp() as PayResultActivity
        assertEquals(View.INVISIBLE, result.findViewById<View>(ViewIds.tvScanComment).visibility)
        assertEquals("周婷", order(ServiceStateHolder.orderCode).order_user_name)
    }

    /**
     * Checks the guards in order. With only an amount typed, the technician row asks for a service
     * and amount, while coupon and collect ask for a service. With a service but no pay method,
     * collect asks for a method. An emptied amount is refused, and declining the cash question
     * makes no order. A null nextFromApp shows each time that nothing was started.
     */
    @Test
    fun collectMoneyRefusesWithoutServiceOrPayMethodAndTechnicianNeedsServiceAndAmount() {
        val info = walkInCheckout()
        info.findViewById<EditText>(ViewIds.etMoney).setText("50")
        click(info, ViewIds.llChoiceTeacher)
        assertEquals("请选择服务 并填写金额", ShadowToast.getTextOfLatestToast())
        click(info, ViewIds.llChoiceCoupon)
        assertEquals("请先选择服务", ShadowToast.getTextOfLatestToast())
        // Clears the toasts so the collect check cannot pass on the coupon toast, which has the
        // same text.
        ShadowToast.reset()
        click(info, ViewIds.tvCollectMoney)
        assertEquals("请先选择服务", ShadowToast.getTextOfLatestToast())

        selectService(info, 0)
        click(info, ViewIds.tvCollectMoney)
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())
        assertNull(nextFromApp())

        // an emptied amount is refused as well
        val money = info.findViewById<EditText>(ViewIds.etMoney)
        val price = money.text.toString()
        payBy(info, ViewIds.llWeChat)
        money.setText("")
        click(info, ViewIds.tvCollectMoney)
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast())
        assertNull(nextFromApp())
        // Puts the price back for the cash-question check that follows.
        money.setText(price)

        // the cash question can be declined: no order is made
        payBy(info, ViewIds.llCashMoney)
        click(info, ViewIds.tvCollectMoney)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvCancelDialog).performClick()
        // Runs pending main-thread work, so an order made by mistake would have started its screen
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextFromApp())
    }
}
