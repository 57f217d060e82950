package com.pelvenex.pos.pelvenex.view

import app.net.BaseObserver
import app.order.events.EventHub
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

/**
 * Toasts the server's message; code "0" also asks the order screens to refresh.
 */
class BaseResultToastCallback : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        showToast(t.msg)
        if (t.code != "0") return
        EventHub.orderSendSingle.postValue(true)
        EventHub.onOrderChoice.postValue(OrderStateHolder.getOrderStatus())
    }
}
