/*
 * Handles the create-order response. On code "0" it stores the returned order code in
 * ServiceStateHolder, then opens the QR code screen while payment is still pending, or the payment
 * result screen otherwise.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCreateBean

class OrderCreateCallback : BaseObserver<OrderCreateBean>() {


    override fun onPreHandle(t: OrderCreateBean) {
        if (t.code != "0") {
            return
        }
        ServiceStateHolder.setOrderCode(t.data.order_code)

        if (t.data.pay_status == "paying") {
            QRCodeActivity.start(t.data)
        } else {
            PayResultActivity.start(true)
        }

    }


}
