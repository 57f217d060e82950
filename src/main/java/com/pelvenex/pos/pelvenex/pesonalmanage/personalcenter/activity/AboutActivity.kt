/*
 * Shows "V" plus the installed version name. The terms row gets a listener built with this screen,
 * while the hotline row reuses one shared listener object that holds no reference to the screen.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.widget.TextView
import app.res.ViewIds
import app.util.getVersionName
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

/**
 * Shows the app version; tvTerms opens the service contract and tvService dials the hotline.
 */
class AboutActivity : BaseTitleActivity() {
    override fun getLayoutId() = R.layout.activity_about

    override fun initView() {
        setBlackTitle("关于我们", true)
        findViewById<TextView>(ViewIds.tvVersion).text = "V" + getVersionName()
    }

    override fun initListener() {
        findViewById<TextView>(ViewIds.tvTerms).setOnClickListener(ServiceContractClickListener(this))
        findViewById<TextView>(ViewIds.tvService).setOnClickListener(HotlineClickListener)
    }
}
