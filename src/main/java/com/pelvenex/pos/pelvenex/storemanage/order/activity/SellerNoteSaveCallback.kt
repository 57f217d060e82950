/*
 * Handles the save reply. On code "0" it shows a success toast, posts true to
 * EventHub.orderSendSingle and finishes the activity. Any other code toasts the server message and
 * leaves the screen open.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import app.order.events.EventHub
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

class SellerNoteSaveCallback(
    private val activity: SellerNoteActivity
) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                "备注成功".showToast()
                EventHub.orderSendSingle.postValue(true)
                activity.finish()
            }
            else -> t.msg.showToast()
        }
    }
}
