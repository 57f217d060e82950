/*
 * Walks the personal side of the app from a logged-in home screen: helpers log in as STAFF or
 * OWNER, tap a grid item or view, and take the activity that tap opened, then each test waits for
 * the screen's asynchronous loads and compares the shown texts with the seeded data. Other screens
 * are reached by a push receiver's broadcast, the date picker helpers pick and day, results
 * delivered through Robolectric shadows, or the API client called directly to confirm what the
 * server kept. Password and store changes alter the session, so the later login and home screen
 * are checked within the same test.
 */
package com.pelvenex.pos.pelvenex.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.order.events.UserStore
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import app.util.SessionStore
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.login.activity.LoginActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyAchievementActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyOrderActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.PersonalShopRankActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.TrainingActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.AboutActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.AccountSafeActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.ActivityRuleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.PersonalCenterActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.PersonalInfoActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleIncomeActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleRankActivity
import com.pelvenex.pos.pelvenex.push.MyReceiver
import com.pelvenex.pos.pelvenex.storemanage.MiniCardRankActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteActivity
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/** The personal side — achievement, orders, ranks, income, training, the personal center and the store switch. */
class PersonalCenterTest : AppTestBase() {

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Clicks view id on a and returns the activity that click started from a.
     */
    private fun from(a: Activity, id: Int): Activity {
        click(a, id)
        return opened(a)
    }

    /** Logs in with [phone] and taps item [position] of the personal home's menu. */
    private fun menu(position: Int, phone: String = STAFF): Activity {
        val home = loginAndOpenHome(phone)
        val grid = shown<PersonalManageFragment>(home).findViewById<RecyclerView>(ViewIds.rvHomePersonal)
        idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return opened(home)
    }

    /**
     * The center counts as loaded only when both the account level and the first podium name are
     * filled, since they come from separate loads.
     */
    private fun center(phone: String = STAFF) = (menu(5, phone) as PersonalCenterActivity).also { c ->
        idleUntil { text(c, ViewIds.tvAccountLevel).isNotEmpty() && text(c, ViewIds.tvName0).isNotEmpty() }
    }

    private fun rows(a: Activity, rv: Int, id: Int) = rowTexts(a.findViewById(rv), id)

    /**
     * Joins the next started intent's action and data with a space, e.g.
     * "android.intent.action.DIAL tel:" followed by the number; Robolectric removes that intent
     * from its queue, so each call consumes one.
     */
    private fun dialed() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.action + " " + it.data }

    @Test
    fun myAchievementShowsLastMonthThenThePickedMonth() {
        val achievement = menu(1) as MyAchievementActivity
        // The screen opens on the previous month, formatted yyyy/MM as the screen shows it, and
        // the seeded staff member has no figures there.
        val last = SimpleDateFormat("yyyy/MM").format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        idleUntil { text(achievement, ViewIds.tvHandleOrderNum).isNotEmpty() }
        assertEquals(listOf(last, "¥0", "0笔"), listOf(ViewIds.tvDate, ViewIds.tvMoney, ViewIds.tvOrderNum).map { text(achievement, it) })
        click(achievement, ViewIds.ivChoiceDate)
        // Picking a month rewrites the date label at once, while the figures reload asynchronously
        // and are waited for below.
        pick(day(2025, 6, 1))
        assertEquals("2025/06", text(achievement, ViewIds.tvDate))
        idleUntil { text(achievement, ViewIds.tvMoney) != "¥0" }
        // Worked figures: the total ¥1160.00 is the distribution money ¥584.00 plus the order
        // money ¥576.00, each from 2 orders.
        assertEquals(listOf("¥1160.00", "¥584.00", "2笔", "¥576.00", "2笔", "1人", "1条", "2笔"), listOf(ViewIds.tvMoney, ViewIds.tvDistributeMoney, ViewIds.tvDistributeNum, ViewIds.tvOrderMoney, ViewIds.tvOrderNum,
            ViewIds.tvPullNum, ViewIds.tvReplayNum, ViewIds.tvHandleOrderNum).map { text(achievement, it) })
    }

    @Test
    fun myOrdersAreGroupedByDayReloadForThePickedMonthAndDialTheCustomer() {
        val orders = menu(2) as MyOrderActivity
        // Renders each day group as "date:codes", with the day's order codes joined by commas in
        // list order.
        fun groups() = orders.orders.map { it.date + ":" + it.data.joinToString { o -> o.order_code } }
        idleUntil { orders.orders.isNotEmpty() }
        // no month picked yet: all of the staff member's orders, newest day first
        assertEquals(listOf("2025年06月15日:D0021, P0004", "2025年06月12日:P0005", "2025年06月09日:D0022", "2025年05月20日:P0007"), groups())
        click(orders, ViewIds.ivChoiceDate)
        pick(day(2025, 5, 1))
        assertEquals("2025/05", text(orders, ViewIds.tvCurrDate))
        // After the month is picked, only that month's single day group remains.
        idleUntil { groups() == listOf("2025年05月20日:P0007") }
        // The query's end is the last day of the picked month.
        assertEquals("2025-05-31", orders.endDate)
        // Takes the first row of the first day group's inner list.
        val row = rowViews(orders.findViewById(ViewIds.rvMyOrder))[0].findViewById<RecyclerView>(ViewIds.rvInnerItem).getChildAt(0)
        assertEquals(listOf("孙悦", "已评价", "共 1 项服务  实付: 398", "商家备注", "效果追踪"),
            listOf(ViewIds.tvUserName, ViewIds.tvStatus, ViewIds.tvTotal, ViewIds.tvTag1, ViewIds.tvTag2).map { row.findViewById<TextView>(it).text.toString() })
        // Tapping the customer's name starts a dial intent with the customer's number.
        row.findViewById<View>(ViewIds.tvUserName).performClick()
        assertEquals("android.intent.action.DIAL tel:13900000004", dialed())
        // The first tag opens the seller note for that row's order, passing its code as the
        // order_code extra.
        row.findViewById<View>(ViewIds.tvTag1).performClick()
        val note = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SellerNoteActivity::class.java.name to "P0007", note.component!!.className to note.getStringExtra("order_code"))
    }

    @Test
    fun personalRankListsTheShopsStaffByTheMonthsFigures() {
        val home = loginAndOpenHome(STAFF)
        // The rank figure on the personal home opens the shop's staff ranking.
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.tvRankNum).performClick()
        val rank = opened(home) as PersonalShopRankActivity
        idleUntil { rank.ranks.isNotEmpty() }
        // Each row shows the name with the role in full-width parentheses; a member with no role
        // still gets the empty parentheses.
        assertEquals(listOf("王芳 （美容师）", "赵敏 （美甲师）", "张丽 （）", "李娜 （资深美容师）"), rows(rank, ViewIds.rvPerShopRank, ViewIds.tvStoreName))
        // Members with no sales show "0" rather than "0.00".
        assertEquals(listOf("1160.00", "356.00", "0", "0"), rows(rank, ViewIds.rvPerShopRank, ViewIds.tvMoney))
    }

    @Test
    fun personalCenterShowsTheAccountAndTheTopThreeAndOpensTheRanking() {
        val c = center()
        assertEquals(listOf("王芳", "店员", "北京·悦颜美容·朝阳店"), listOf(ViewIds.tvUserName, ViewIds.tvAccountLevel, ViewIds.tvStoreName).map { text(c, it) })
        assertEquals(listOf("王芳", "陈静", "赵敏"), listOf(ViewIds.tvName0, ViewIds.tvName1, ViewIds.tvName2).map { text(c, it) })
        // the ranking puts the first three on the podium and lists the rest
        val rank = from(c, ViewIds.includeSaleRank) as SaleRankActivity
        idleUntil { rank.rankList.isNotEmpty() }
        assertEquals(listOf("悦颜美容·朝阳店", "悦颜美容·海淀店", "悦颜美容·朝阳店"), listOf(ViewIds.tvStore0, ViewIds.tvStore1, ViewIds.tvStore2).map { text(rank, it) })
        assertEquals(listOf("王芳", "陈静", "赵敏"), listOf(ViewIds.tvName0, ViewIds.tvName1, ViewIds.tvName2).map { text(rank, it) })
        assertEquals(listOf("张丽", "张丽", "李娜", "刘梅", "何佳"), rows(rank, ViewIds.rvRank, ViewIds.tvName))
    }

    @Test
    fun distributionIncomeOpensFromItsPushAndShowsTheRuleAndRefusesWithdrawal() {
        // Logs in first, then delivers a notification-opened broadcast straight to the receiver
        // with the revenue type in its JSON extra.
        loginAndOpenHome(STAFF)
        val app = RuntimeEnvironment.getApplication()
        MyReceiver().onReceive(app, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.EXTRA", """{"type":"SHOP_MEMBER_RECEIVE_REVENUE"}"""))
        // The income screen is started from the application context, so it is read with appStarted
        // rather than opened.
        val income = appStarted() as SaleIncomeActivity
        idleUntil { income.records.isNotEmpty() }
        // Worked total: the two detail rows, ¥26.80 and ¥31.60, add up to the ¥58.40 shown in both
        // totals.
        assertEquals(listOf("¥58.40", "您的累积提成总额为：¥58.40"), listOf(ViewIds.tvMoney, ViewIds.tvTotalMoney).map { text(income, it) })
        assertEquals(listOf("¥26.80", "¥31.60"), rows(income, ViewIds.rvDetail, ViewIds.tvMoney))
        assertEquals(listOf("2025-06-15 22:01:00", "2025-06-09 12:02:00"), rows(income, ViewIds.rvDetail, ViewIds.tvDate))
        click(income, ViewIds.tvWithDraw)
        // Withdrawal only shows a toast and starts no screen.
        assertEquals("暂无此功能,正在开发中...", ShadowToast.getTextOfLatestToast())
        val rule = from(income, ViewIds.tvActivityRule) as ActivityRuleActivity
        assertEquals("活动规则", text(rule, ViewIds.tvTitleContentBlack))
    }

    @Test
    fun miniCardRankShowsTheTopThreeAndReloadsFromThePickedDay() {
        val home = loginAndOpenHome(OWNER)
        // The change button on the personal home switches to the store fragment, which holds the
        // mini-card rank entry.
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        val store = shown<HomeStoreFragment>(home)
        idleUntil { store.findViewById<View>(ViewIds.llRankItem).visibility == View.VISIBLE }
        store.findViewById<View>(ViewIds.includeMiniCardRank).performClick()
        val rank = opened(home) as MiniCardRankActivity
        // Gathers the three podium shop names, then for each podium slot the texts of its children
        // joined with no separator, e.g. "会员3个".
        fun top() = listOf(ViewIds.tvStore0, ViewIds.tvStore1, ViewIds.tvStore2).map { text(rank, it) } +
            listOf(ViewIds.mcl00, ViewIds.mcl01, ViewIds.mcl02).map { id -> rank.findViewById<ViewGroup>(id).let { l -> (0 until l.childCount).joinToString("") { (l.getChildAt(it) as TextView).text } } }
        idleUntil { rank.dataList.isNotEmpty() }
        // the first shop's buyers, sold and redeemed cards, as the store home and the list rows show them
        assertEquals(listOf("悦颜美容·西城店", "悦颜美容·朝阳店", "悦颜美容·海淀店", "会员3个", "已售4张", "核销2张"), top())
        // Only the shops after the first three appear as list rows.
        assertEquals(listOf("悦颜美容·通州店"), rows(rank, ViewIds.rvMiniRank, ViewIds.tvName))
        click(rank, ViewIds.ivChoiceDate)
        // Picking a range shows its start day and reloads, which reorders the podium and lowers
        // the counts.
        pick(day(2025, 6, 10), day(2025, 6, 18))
        assertEquals("2025-06-10", text(rank, ViewIds.tvDate))
        idleUntil { top() == listOf("悦颜美容·朝阳店", "悦颜美容·海淀店", "悦颜美容·西城店", "会员2个", "已售2张", "核销1张") }
    }

    @Test
    fun trainingListsTheFirstCourseAndSwitchesToThePickedOne() {
        val training = menu(3) as TrainingActivity
        idleUntil { training.trainItems.size == 2 }
        assertEquals(listOf("面部刮痧进阶", "补水护理标准手法"), rows(training, ViewIds.rvTrain, ViewIds.tvTitle))
        // The course list stays empty until the course selector is tapped.
        assertEquals(0, training.findViewById<RecyclerView>(ViewIds.rvTrainCourse).adapter!!.itemCount)
        click(training, ViewIds.tvTrainCourse)
        assertEquals(listOf("门店5S管理培训", "美容服务技巧", "店长班", "服务话术培训", "皎皎丽人馆POS使用培训"), rows(training, ViewIds.rvTrainCourse, ViewIds.tv))
        // Choosing the third course puts its title on the selector and reloads the training list
        // to that course's single item.
        training.findViewById<RecyclerView>(ViewIds.rvTrainCourse).getChildAt(2).performClick()
        assertEquals("店长班", text(training, ViewIds.tvTrainCourse))
        idleUntil { training.trainItems.size == 1 }
        assertEquals(listOf("美甲流行款式"), rows(training, ViewIds.rvTrain, ViewIds.tvTitle))
    }

    @Test
    fun theCameraOrTheGalleryGivesTheNewAvatarThatIsUploadedAndSaved() {
        // The personal info screen is reached from the center's user row.
        val info = from(center(), ViewIds.llUserInfo) as PersonalInfoActivity
        click(info, ViewIds.llChangeAvatar)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvPhoto).performClick()
        // The grant is delivered by calling onRequestPermissionsResult directly, with both of the
        // camera path's permissions granted.
        info.onRequestPermissionsResult(0x1100, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // 拍照 starts the camera onto the app's own file (its answer is not decoded here: Robolectric's content
        // streams need java.io opened to them on this JDK)
        val camera = shadowOf(info).nextStartedActivityForResult.intent
        // The camera is asked to write into a content URI under the app's own authority.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to "content://com.pelvenex.pos.pelvenex/images/test.jpg",
            camera.action to camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        // Choosing an option closes the avatar dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        click(info, ViewIds.llChangeAvatar)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvChoicePhoto).performClick()
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        info.onRequestPermissionsResult(0x1000, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val picker = shadowOf(info).nextStartedActivityForResult
        // A real 40 by 40 PNG is written into the app's files directory so the picked image
        // decodes.
        val file = File(info.filesDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Robolectric hands the picker's result, a file URI, back to the activity that asked for
        // it.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idleUntil { ShadowToast.getTextOfLatestToast() == "更换成功" }
        // After the upload, the stored login info holds the uploaded image's path, and the
        // server's login list below holds the same path.
        val saved = UserStore.loginInfo.shop_account_img
        assertTrue(saved.contains("/img/upload-"))
        assertEquals(saved, ApiClient.apiService.fetchLoginList().toBlocking().first().data.login_info_arr[0].shop_account_img)
    }

    @Test
    fun aChangedPasswordWorksAtTheNextLoginAndAWrongOldOneIsRefused() {
        val safe = from(center(), ViewIds.tvItemAccount) as AccountSafeActivity
        val submit = safe.findViewById<View>(ViewIds.btnSubmit)
        // Fills the old password, the new one and its confirmation in that order.
        fun type(old: String, new: String, again: String) = listOf(ViewIds.etOldPwd to old, ViewIds.etNewPwd to new, ViewIds.etNewPwd2 to again)
            .forEach { (id, v) -> safe.findViewById<EditText>(id).setText(v) }
        type("123456", "654321", "")
        // With the confirmation empty, submit stays disabled.
        assertFalse(submit.isEnabled)
        type("000000", "654321", "654321")
        // Submit enables once all three fields are filled and match, before the old password is
        // checked.
        assertTrue(submit.isEnabled)
        submit.performClick()
        settleBackgroundWork()
        // the stand-in refuses a wrong old password and the screen stays silent
        assertNull(ShadowToast.getTextOfLatestToast())
        type("123456", "654321", "654321")
        submit.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "修改密码成功" }
        // A fresh login screen with the previous password is refused and stays open, while the new
        // password logs in.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(ViewIds.etPhoneNum).setText(STAFF)
        login.findViewById<EditText>(ViewIds.etPwdOrCode).setText(PASSWORD)
        click(login, ViewIds.tvLogin)
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(login.isFinishing)
        loginAndOpenHome(STAFF, "654321")
    }

    @Test
    fun aboutShowsTheVersionAndDialsTheHotline() {
        val about = from(center(), ViewIds.tvItemAbout) as AboutActivity
        assertEquals("V1.1.1", text(about, ViewIds.tvVersion))
        click(about, ViewIds.tvService)
        // The service entry dials the hotline through the same dial intent as the order rows.
        assertEquals("android.intent.action.DIAL tel:4000000000", dialed())
    }

    @Test
    fun switchingTheStoreReachesTheHomeScreen() {
        val home = loginAndOpenHome(OWNER)
        val grid = shown<PersonalManageFragment>(home).findViewById<RecyclerView>(ViewIds.rvHomePersonal)
        // The owner's grid item at position 5 opens the personal center, as for the staff member.
        idleUntil { grid.findViewHolderForAdapterPosition(5) != null }
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val c = opened(home) as PersonalCenterActivity
        idleUntil { text(c, ViewIds.tvStoreName).isNotEmpty() }
        assertEquals("北京·悦颜美容·朝阳店", text(c, ViewIds.tvStoreName))
        click(c, ViewIds.llChangeStore)
        val dialog = ShadowDialog.getLatestDialog()
        val stores = dialog.findViewById<RecyclerView>(ViewIds.rvStoreList)
        // Waits for both stores to be listed and the second row bound before tapping it.
        idleUntil { stores.adapter!!.itemCount == 2 && stores.findViewHolderForAdapterPosition(1) != null }
        stores.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { !dialog.isShowing }
        // Choosing the second store sets the session's shop account to 201 and closes the dialog.
        assertEquals(201, SessionStore.shopAccountId)
        idleUntil { text(c, ViewIds.tvStoreName) == "北京·悦颜美容·海淀店" }
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        // The home screen's store fragment shows the new store, so the switch reaches beyond the
        // personal center.
        assertEquals("北京·悦颜美容·海淀店", shown<HomeStoreFragment>(home).findViewById<TextView>(ViewIds.tvStoreName).text.toString())
    }
}
