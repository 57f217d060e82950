package com.pelvenex.pos.pelvenex.storemanage.reply

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.order.events.EventHub
import app.net.BaseObserver
import app.util.showToast

/**
 * Handles the response to ReplyAdapter's reply request.
 */
class SaveReplyCallback internal constructor() : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        // Only code "0" counts as success: the server message is shown and onEffectTraceSuccess
        // is flagged; any other code does nothing here.
        when (t.code) {
            "0" -> {
                showToast(t.msg)
                EventHub.onEffectTraceSuccess.value = true
            }
        }
    }
}
