/*
 * Shows a full-screen splash GIF chosen by build flavor. A tap on the GIF calls navigateNext,
 * which posts SplashNavigateTask to open the login or home screen. A navigating flag lets only one
 * tap through until the activity resumes.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.os.Handler
import android.view.WindowManager
import com.pelvenex.pos.leilei.BuildConfig
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_splash.*
import pl.droidsonroids.gif.GifDrawable

/**
 * 欢迎页 - SplashActivity 类
 */

class SplashActivity : BaseTitleActivity() {

    override fun getLayoutId() = R.layout.activity_splash

    override fun initBeforeLayout() {
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-arms navigation, so a tap works again if the user comes back to this screen.
        navigating = false
    }

    override fun initListener() {
        // A tap on the GIF is what starts navigation, through navigateNext.
        ivGIf.setOnClickListener(SplashClickListener(this))
    }

    override fun initView() {
        if (BuildConfig.FLAVOR == "leilei") {
            showGif(R.drawable.gif_splash_leilei)
        } else {
            showGif(R.drawable.gif_splash)
        }
    }


    private fun showGif(id: Int) {
        val gifFromResource = GifDrawable(resources, id)
        ivGIf.setImageDrawable(gifFromResource)
    }


    private var navigating = false

    /**
     * 跳转到登录页或首页
     */
    internal fun navigateNext() {
        // Each repeated tap before the task runs would start another activity; the flag drops
        // those taps.
        if (navigating) return
        navigating = true
        // A zero delay still defers the task until the click handler has returned.
        Handler().postDelayed(SplashNavigateTask(this@SplashActivity), 0)
    }

}
