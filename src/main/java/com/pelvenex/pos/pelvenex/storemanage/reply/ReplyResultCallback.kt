/*
 * Handles the reply request's response: only for code "0" does it toast the server message and
 * post true to onCustomerEvalSuccess, and this override does nothing for any other code.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import app.order.events.EventHub
import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

internal class ReplyResultCallback : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                t.msg.showToast()
                EventHub.onCustomerEvalSuccess.postValue(true)
            }
        }
    }
}
