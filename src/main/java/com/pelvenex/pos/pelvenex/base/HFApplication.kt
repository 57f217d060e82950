/*
 * Application that keeps a list of live BaseActivity instances, which add and remove themselves,
 * and finishes them through finishAll or finishAllExceptHome. onCreate stores the singleton
 * instance and the status bar height and copies the session id into TokenStore. It then starts
 * Fresco, Stetho, JPush and Bugly crash reporting.
 */
package com.pelvenex.pos.pelvenex.base

import android.content.Intent
import app.order.events.TokenStore
import app.util.SessionStore
import app.util.StatusBarHelper
import app.util.logWarn
import cn.jpush.android.api.JPushInterface
import com.facebook.stetho.Stetho
import com.tencent.bugly.crashreport.CrashReport
import com.facebook.drawee.backends.pipeline.Fresco

class HFApplication : BaseApplication() {

    private val activities = ArrayList<BaseActivity>()
    private val homePageName = "HomePageActivity"

    fun finishAll() {
        for (ac in activities) {
            ac.finish()
        }
    }

    fun finishAllExceptHome() {
        for (ac in activities) {
            // Matches only on the simple class name, so an activity class named HomePageActivity
            // in any package is kept.
            if (ac.javaClass.simpleName != homePageName) {
                ac.finish()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        statusBarHeight = StatusBarHelper.statusBarHeight
        logWarn("statusBarHeight = $statusBarHeight")
        TokenStore.token = SessionStore.sid

        Fresco.initialize(this)
        Stetho.initializeWithDefaults(this)
        JPushInterface.init(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * Many screens' start helpers start from this context, which has no task of its own to start in.
     */
    override fun startActivity(intent: Intent) {
        // Without this flag the platform rejects the start from this context with an exception.
        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun addActivity(aty: BaseActivity) {
        activities.add(aty)
    }

    fun removeActivity(aty: BaseActivity) {
        activities.remove(aty)
    }

    companion object {

        private var statusBarHeight: Int = 0

        fun getStatusBarHeight(): Int {
            return statusBarHeight
        }


        /**
         * Set in onCreate; reading it before then throws because it is lateinit.
         */
        lateinit var instance: HFApplication
    }


}
