package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View
import com.pelvenex.pos.pelvenex.common.HFWebActivity

/**
 * Opens the service contract page in the in-app web screen under the same title as
 * ServiceTermsActivity.
 */
internal class ServiceContractClickListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        HFWebActivity.start(activity, "http://posapi.example/service-contract.html", "服务协议")
    }
}
