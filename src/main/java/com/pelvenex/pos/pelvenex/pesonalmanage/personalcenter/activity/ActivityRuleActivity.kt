package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

/**
 * A static page like ServiceTermsActivity: only the title bar, titled 活动规则.
 */
class ActivityRuleActivity : BaseTitleActivity() {
    override fun getLayoutId() = R.layout.activity_service_protocol

    override fun initView() {
        setBlackTitle("活动规则", true)
    }
}
