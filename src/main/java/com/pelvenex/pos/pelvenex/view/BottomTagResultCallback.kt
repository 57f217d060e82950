/*
 * Reacts to the server reply for a tag view action by showing the message on failure, or by
 * closing the confirm dialog and notifying order listeners on success.
 */
package com.pelvenex.pos.pelvenex.view

import app.net.BaseObserver
import app.util.showToast
import app.order.events.EventHub
import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

class BottomTagResultCallback(val tagView: BottomTagView) : BaseObserver<BaseBean>() {
    override fun onPreHandle(baseBean: BaseBean) {

        // Success is only the exact string "0"; any other code toasts msg.
        if (baseBean.code != "0") showToast(baseBean.msg)
        else {
            tagView.confirmDialog.dismiss()
            EventHub.orderSendSingle.postValue(true)
            // The order list in view reloads too, as after a date choice.
            EventHub.onOrderChoice.postValue(OrderStateHolder.getOrderStatus())
        }
    }
}
