/*
 * On any change, whatever the value, logs a warning and reloads ServicePendingOrdersFragment from
 * page 1.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer
import app.util.logWarn

class ServiceOrderAllBooleanObserver(
    private val fragment: ServicePendingOrdersFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        logWarn("服务订单")
        fragment.page = 1
        fragment.requestOrders(fragment.page)

    }
}
