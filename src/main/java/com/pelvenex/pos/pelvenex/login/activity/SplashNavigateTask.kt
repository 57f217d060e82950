/*
 * Opens LoginActivity when SessionStore.sid is empty and HomePageActivity otherwise, then finishes
 * the splash so Back does not return to it.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.content.Intent
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import app.util.SessionStore

/** 欢迎页启动任务 - SplashNavigateTask 类 */
internal class SplashNavigateTask(private val activity: SplashActivity) : Runnable {

    override fun run() {
        when (SessionStore.sid.isEmpty()) {
            true -> activity.startActivity(Intent(activity, LoginActivity::class.java))
            false -> activity.startActivity(Intent(activity, HomePageActivity::class.java))
        }
        activity.finish()
    }
}
