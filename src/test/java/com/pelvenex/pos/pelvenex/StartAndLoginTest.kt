/*
 * Drives the first screens through Robolectric activities against the test server set up in
 * AppTestBase. The splash screen picks its destination from whether SessionStore holds a session
 * id. The login screen refuses bad input with toasts and only opens home after the server accepts.
 * SMS login first passes a local captcha dialog, then asks the server for a code and counts down.
 * Where a result depends on a server reply, tests call idleUntil with a condition before
 * asserting.
 */
package com.pelvenex.pos.pelvenex

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import app.util.CaptchaHelper
import app.util.SessionStore
import com.pelvenex.pos.pelvenex.db.HFDateBase
import com.pelvenex.pos.pelvenex.db.LoginDataManager
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.login.activity.LoginActivity
import com.pelvenex.pos.pelvenex.login.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The splash screen, the two ways to log in, and the home screen's two dashboards. */
class StartAndLoginTest : AppTestBase() {

    /**
     * Robolectric hands out each started intent only once, so a second call for the same activity
     * without a new start returns null.
     */
    private fun nextScreen(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * found and clicked straight away.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    @Test
    fun splashTapOpensLoginWithoutSessionAndHomeWithOne() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(ViewIds.ivGIf).performClick()
        // The assertion after this wait expects the splash screen to have finished and started its
        // next screen.
        idleUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))

        // With a non-empty sid, the same tap on a fresh splash screen leads to home instead of
        // login.
        SessionStore.sid = "a-session"
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        again.findViewById<View>(ViewIds.ivGIf).performClick()
        idleUntil { again.isFinishing }
        assertEquals(HomePageActivity::class.java.name, nextScreen(again))

        // a stored login whose list of shop accounts is empty still restores
        HFDateBase.getDatabase().getLoginIndexDao().insertAll(LoginDataBean(login_id = 99))
        // restoreLogin reports true for login id 99 even though the stored row sets nothing but
        // login_id.
        assertTrue(LoginDataManager.restoreLogin(99))
    }

    @Test
    fun passwordLoginRefusesEmptyAndWrongAndStoresTheSession() {
        val login = loginScreen()
        login.findViewById<View>(ViewIds.tvLogin).performClick()
        // Both fields are blank, so the check fails before any request is made.
        assertEquals("手机号或密码不能为空", ShadowToast.getTextOfLatestToast())

        type(login, ViewIds.etPhoneNum, PHONE)
        type(login, ViewIds.etPwdOrCode, "wrong")
        login.findViewById<View>(ViewIds.tvLogin).performClick()
        // The wrong-password answer comes back from the server, so the test waits for the toast to
        // change from the local message.
        idleUntil { ShadowToast.getTextOfLatestToast() != "手机号或密码不能为空" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())

        type(login, ViewIds.etPwdOrCode, PASSWORD)
        login.findViewById<View>(ViewIds.tvLogin).performClick()
        idleUntil { login.isFinishing }
        assertEquals(HomePageActivity::class.java.name, nextScreen(login))
        // A successful login leaves a session id behind and a stored login row under
        // SessionStore.loginId.
        assertTrue(SessionStore.sid.isNotEmpty())
        assertNotNull(HFDateBase.getDatabase().getLoginIndexDao().getLoginData(SessionStore.loginId))
    }

    @Test
    fun smsCodeDialogChecksPhoneAndCaptchaThenAsksForACode() {
        val login = loginScreen()
        // tvChange is tapped before the code button, in this test and in the SMS login test alike.
        login.findViewById<View>(ViewIds.tvChange).performClick()
        login.findViewById<View>(ViewIds.llVerifyCode).performClick()
        // With no phone number, the code button only shows a toast and opens no dialog.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        type(login, ViewIds.etPhoneNum, PHONE)
        login.findViewById<View>(ViewIds.llVerifyCode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // The expected captcha is read from the CaptchaHelper singleton; appending one character
        // makes the answer wrong.
        val wrongFor = CaptchaHelper.getInstance().code
        dialog.findViewById<EditText>(ViewIds.etCode).setText(wrongFor + "x")
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast())

        // The uppercased captcha is accepted, so the check does not depend on letter case for this
        // code.
        dialog.findViewById<EditText>(ViewIds.etCode).setText(CaptchaHelper.getInstance().code.uppercase())
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送成功" }
        assertNotNull(server.issuedCode(PHONE))
        // One second after the code is sent, the label reads 5x seconds left and the button stays
        // disabled during the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(login.findViewById<TextView>(ViewIds.tvVerifyCode).text.matches(Regex("5\\ds后重新获取")))
        assertTrue(!login.findViewById<View>(ViewIds.llVerifyCode).isEnabled)
    }

    @Test
    fun smsCodeLoginWithTheIssuedCodeOpensHome() {
        val login = loginScreen()
        login.findViewById<View>(ViewIds.tvChange).performClick()
        type(login, ViewIds.etPhoneNum, PHONE)
        login.findViewById<View>(ViewIds.llVerifyCode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(ViewIds.etCode).setText(CaptchaHelper.getInstance().code)
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
        idleUntil { server.issuedCode(PHONE) != null }

        // The code the server issued for this phone is the one typed into the password-or-code
        // field.
        type(login, ViewIds.etPwdOrCode, server.issuedCode(PHONE))
        login.findViewById<View>(ViewIds.tvLogin).performClick()
        idleUntil { login.isFinishing }
        assertEquals(HomePageActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun homeTogglesBetweenPersonalAndStoreDashboards() {
        val home = loginAndOpenHome(PHONE)
        // Re-evaluated on each call, so every wait sees the fragments visible at that moment.
        val fragments = { home.supportFragmentManager.fragments.filter { it.isVisible } }
        idleUntil { fragments().any { it is PersonalManageFragment } }
        click(home, ViewIds.ivHomePersonalChangeBtn)
        // The comparison is with an exact one-element list, so this holds only when the store
        // dashboard is the sole visible fragment.
        idleUntil { fragments().map { it.javaClass } == listOf(HomeStoreFragment::class.java) }
        click(home, ViewIds.ivHomeStoreChangeBtn)
        idleUntil { fragments().map { it.javaClass } == listOf(PersonalManageFragment::class.java) }
        // A third toggle shows that switching back and forth can repeat.
        click(home, ViewIds.ivHomePersonalChangeBtn)
        idleUntil { fragments().map { it.javaClass } == listOf(HomeStoreFragment::class.java) }
    }

    companion object {
        /**
         * Login tests use the OWNER account from AppTestBase.
         */
        const val PHONE = OWNER
    }
}
