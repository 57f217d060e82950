/*
 * Shows the service agreement layout under a black title bar with the service agreement caption.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

class ServiceTermsActivity : BaseTitleActivity() {
    override fun getLayoutId() = R.layout.activity_service_protocol

    override fun initView() {
        setBlackTitle("服务协议")
    }
}
