/*
 * Closes the service-order search screen when its view is clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

/**
 * 服务订单
 */
class ServiceOrderCloseListener(private val activity: ServiceOrderSearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }

}
