package com.pelvenex.pos.pelvenex

import android.os.Looper
import app.order.events.UserStore
import app.util.SessionStore
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopstub.ShopServer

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
        UserStore.loginState = -1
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

    companion object {
        val server: ShopServer by lazy {
            System.setProperty("shop.stub.today", "2025-06-18")
            ShopServer.start(0).also { System.setProperty("shop.api.url", it.baseUrl()) }
        }
    }
}
