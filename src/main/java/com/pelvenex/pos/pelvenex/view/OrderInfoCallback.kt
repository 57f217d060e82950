// Stands in for the missing order-detail callback of OrderDetailView1.
package com.pelvenex.pos.pelvenex.view

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderInfoBean

/**
 * Code "0" fills the view with the order; any other code toasts the server's message.
 */
class OrderInfoCallback(private val view: OrderDetailView1) : BaseObserver<OrderInfoBean>() {
    override fun onSuccessData(t: OrderInfoBean) {
        view.fillOrderInfo(t.data)
    }

    override fun onBusinessError(t: OrderInfoBean) {
        showToast(t.msg)
    }
}
