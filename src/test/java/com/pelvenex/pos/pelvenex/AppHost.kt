package com.pelvenex.pos.pelvenex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvenex.pos.pelvenex.login.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The run command's host (not a test; README): starts the backend stand-in, starts the app from the launcher
 * activity in Robolectric (HFApplication created from the manifest), writes out what each screen shows,
 * taps the splash GIF and writes out the screen it opens.
 */
class AppHost : AppTestBase() {

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.let { "[$it]" })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName} (stand-in server at ${server.baseUrl()})")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    @Test
    fun run() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        splash.findViewById<View>(app.res.ViewIds.ivGIf).performClick()
        idleUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity ?: return
        val opened = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        idleUntil(3000) { true }
        show(opened)
    }
}
