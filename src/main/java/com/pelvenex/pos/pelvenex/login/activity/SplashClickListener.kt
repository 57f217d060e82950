/*
 * Forwards any click on the view it is set on to SplashActivity.navigateNext.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.view.View

/** 欢迎页view点击监听 - SplashClickListener 类 */
internal class SplashClickListener(private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.navigateNext()
}
