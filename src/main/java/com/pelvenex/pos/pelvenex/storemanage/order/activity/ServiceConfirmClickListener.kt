/*
 * Confirms the service choice. It marks ServiceStateHolder as coming from the service detail, asks
 * the registered OrderRefreshHolder listener, if any, to refresh, and then closes
 * SelectServiceActivity.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.state.OrderRefreshHolder

/**
 * 服务页确认按钮
 */
internal class ServiceConfirmClickListener(
    private val activity: SelectServiceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is set before the refresh so the listener can already read it.
        ServiceStateHolder.setFromServiceDetail(true)
        OrderRefreshHolder.listener?.onRefresh()
        activity.finish()
    }

}
