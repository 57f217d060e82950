package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View
import com.pelvenex.pos.pelvenex.common.HFWebActivity

/**
 * Opens the service contract page in the in-app web screen under the same title as
 * ServiceTermsActivity.
 */
internal class ServiceContractClickListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // shop.api.url points runs and tests at the stand-in server, which serves the page too
        val host = System.getProperty("shop.api.url")?.substringBefore("api/pos/") ?: "http://posapi.example/"
        HFWebActivity.start(activity, host + "service-contract.html", "服务协议")
    }
}
