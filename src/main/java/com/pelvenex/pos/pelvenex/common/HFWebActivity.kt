/*
 * Shows a web page whose URL and title arrive as the extras that start puts into the intent.
 * initView reads both extras and shows actLayerView when getNetworkType returns -1. onResume sets
 * up and loads the WebView only while it has no URL yet, so resuming later does not reload the
 * page. Back presses from the system or the title bar icon step back through the page history
 * before closing. onDestroy detaches the WebView and tears it down.
 */
package com.pelvenex.pos.pelvenex.common

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.net.ExecutorHolder
import app.util.getNetworkType
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_webview.*

/**
 * 默认HTML页面
 */
class HFWebActivity : BaseTitleActivity() {

    private var webUrl = ""
    private var webTitle = ""

    private fun initWebView() {
        //加载WebView
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))

        act_web_view.run {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                // The app cache is capped at 1024 * 1024 * 4 = 4,194,304 bytes and kept in the
                // app's cache directory.
                setAppCacheMaxSize((1024 * 1024 * 4).toLong())
                setAppCachePath(applicationContext.cacheDir.absolutePath)
                // Pages get no access to local files, including from file URLs.
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                setAppCacheEnabled(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }
            webViewClient = HFWebViewClient()
            webChromeClient = HFWebChromeClient()
        }

        ivTitleBackBlack.setOnClickListener {
            goBackOrFinish()

        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        (act_web_view.parent as ViewGroup).run {
            removeView(act_web_view)
        }
        act_web_view.run {
            stopLoading()
            loadUrl(null)
            clearHistory()
            removeAllViews()
            pauseTimers()
            clearCache(true)// 此处true,将本地资源全部清除
            settings.javaScriptEnabled = false
            tag = null
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (act_web_view.url == null) {
            initWebView()
            act_web_view.loadUrl(webUrl)
        }
        // The title text is set from webTitle on every resume.
        tvTitleContentBlack.text = webTitle
    }

    override fun initView() {
        setBlackTitle("服务协议", true)
        actLayerView.visibility =
            if (getNetworkType() == -1) View.VISIBLE else View.GONE
        // Both extras are required, and a launch without them throws at the non-null assertion.
        webUrl = intent.getStringExtra("webUrl")!!
        webTitle = intent.getStringExtra("webTitle")!!
    }

    companion object {
        fun start(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, HFWebActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("webTitle", title)
            activity.startActivity(intent)
        }
    }

    // 网页可后退时后退，否则关闭页面
    fun goBackOrFinish() {
        // The history check and the back action run inside a task handed to
        // ExecutorHolder.delayedExecutor.
        ExecutorHolder.delayedExecutor.execute {
            if (act_web_view.canGoBack()) {
                act_web_view.goBack()
            } else if (!isFinishing) {
                // Uses the superclass handling because this class's own onBackPressed would call
                // goBackOrFinish again.
                super.onBackPressed()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }
}
