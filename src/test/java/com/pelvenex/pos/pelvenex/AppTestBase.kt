package com.pelvenex.pos.pelvenex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.net.ExecutorHolder
import app.order.events.UserStore
import app.personal.ui.HomeStoreFragment
import app.res.ViewIds
import app.util.SessionStore
import com.bigkoo.pickerview.view.TimePickerView
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.login.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import shopstub.ShopServer
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs each test against the backend stand-in: one server per test JVM, its data reset before each test.
 * ApiClient reads shop.api.url when it is first used, so the property is set before any screen starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @Before
    fun resetServerAndSession() {
        server.reset()
        // the app's stores are objects that outlive one test's application: start each test logged out
        SessionStore.sid = ""
        SessionStore.loginId = 0
        SessionStore.shopAccountId = -1
        UserStore.loginId = -1
        RxJavaHooks.setOnIOScheduler { ioScheduler }
    }

    /**
     * Work a test starts off the main thread posts to the main looper when it ends: wait for all of it (Rx's io tasks,
     * ExecutorHolder's pool, the image fetches, any thread in the app's code) and run what it posted, until idling the
     * looper starts nothing more, so that no answer lands in the next test's setup. A test calls it to wait for an answer
     * that is to change nothing on screen.
     */
    @After
    fun settleBackgroundWork() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        do {
            while (backgroundBusy()) {
                check(System.currentTimeMillis() < end) { "background work still running after the test" }
                Thread.sleep(10)
            }
            looper.idle()
        } while (backgroundBusy() || !looper.isIdle)
    }

    private fun backgroundBusy(): Boolean {
        val pool = ExecutorHolder.threadPool as ThreadPoolExecutor
        return ioTasks.get() > 0 || pool.taskCount > pool.completedTaskCount || Thread.getAllStackTraces().any { (thread, stack) ->
            thread != Thread.currentThread() && (thread.name == "drawee-fetch" || stack.any { it.className.startsWith("app.") || it.className.startsWith("com.pelvenex.") })
        }
    }

    /** Requests run on Rx's io thread and answer on the main looper: idle it until [done] holds. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            Thread.sleep(20)
        }
    }

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** Starts the activity that [from] started last, with its intent, as Android would. */
    fun opened(from: Activity): Activity = buildStarted(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing"))

    /** Starts the activity that the app started last from its application context. */
    fun appStarted(): Activity = buildStarted(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started"))

    private fun buildStarted(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Logs in through the login screen with [phone] and [password] and opens the home screen it leads to. */
    fun loginAndOpenHome(phone: String = MANAGER, password: String = PASSWORD): HomePageActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(ViewIds.etPhoneNum)!!.setText(phone)
        login.findViewById<EditText>(ViewIds.etPwdOrCode)!!.setText(password)
        click(login, ViewIds.tvLogin)
        idleUntil { login.isFinishing }
        return opened(login) as HomePageActivity
    }

    /** Logs in with [phone], switches to the store home and opens the screen behind its entry [id]. */
    fun fromStoreHome(id: Int, phone: String = MANAGER): Activity {
        val home = loginAndOpenHome(phone)
        click(home, ViewIds.ivHomePersonalChangeBtn)
        idleUntil { home.supportFragmentManager.fragments.any { it is HomeStoreFragment && it.isVisible } }
        click(home, id)
        return opened(home)
    }

    /** The fragment of type [F] that [activity] holds, once its view exists. */
    inline fun <reified F : Fragment> fragmentOf(activity: FragmentActivity): F {
        idleUntil { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is F } as F
    }

    /** Lays out the list [rv] and returns the row views it shows. */
    fun rowViews(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** A tap on the section title [title] in [root] folds its list [list] away, and a second tap brings it back. */
    fun assertTitleFolds(root: View, title: Int, list: Int) {
        root.findViewById<View>(title).performClick()
        assertEquals(View.GONE, root.findViewById<View>(list).visibility)
        root.findViewById<View>(title).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(list).visibility)
    }

    /** The texts of [id] in the rows of [rv]. */
    fun rowTexts(rv: RecyclerView, id: Int) = rowViews(rv).map { it.findViewById<TextView>(id).text.toString() }

    /** The view of the home screen's fragment [F] once it shows. */
    inline fun <reified F : Fragment> shown(home: HomePageActivity): View {
        idleUntil { home.supportFragmentManager.fragments.any { it is F && it.isVisible } }
        return home.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /** Turns the picker's wheels to [days] (start, then end for a range) and confirms. */
    fun pick(vararg days: Calendar) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as TimePickerView
        dialog.findViewById<View>(ViewIds.tvDateStart)?.performClick()
        picker.setDate(days[0])
        if (days.size > 1) {
            dialog.findViewById<View>(ViewIds.tvDateEnd).performClick()
            picker.setDate(days[1])
        }
        dialog.findViewById<View>(ViewIds.tvConfirm).performClick()
    }

    fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { set(y, m - 1, d) }

    companion object {
        /** Seed accounts of stubs/server/seed.json: an owner of two shops, a manager, a level-1 staff member. */
        const val OWNER = "13800000001"
        const val MANAGER = "13800000002"
        const val STAFF = "13800000003"
        const val PASSWORD = "123456"

        /** Rx's io tasks run here, counted in [ioTasks] from their queueing until they end. */
        private val ioTasks = AtomicInteger()
        private val ioPool = Executors.newCachedThreadPool { Thread(it, "test-io").apply { isDaemon = true } }
        private val ioScheduler = Schedulers.from { task ->
            ioTasks.incrementAndGet()
            ioPool.execute { try { task.run() } finally { ioTasks.decrementAndGet() } }
        }

        val server: ShopServer by lazy {
            System.setProperty("shop.stub.today", "2025-06-18")
            ShopServer.start(0).also { System.setProperty("shop.api.url", it.baseUrl()) }
        }
    }
}
