/*
 * Reports the result of a mark-as-read request by posting to msgOrderReadSuccess. It posts false
 * on a transport error or a business error and true on success, and that post is its only effect.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import app.order.events.EventHub
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.base.BaseBean

internal class MarkReadObserver : BaseObserver<BaseBean>() {
    override fun showError(error: String) {
        EventHub.msgOrderReadSuccess.setValue(false)
    }

    override fun onBusinessError(t: BaseBean) {
        EventHub.msgOrderReadSuccess.setValue(false)
    }

    override fun onSuccessData(t: BaseBean) {
        EventHub.msgOrderReadSuccess.setValue(true)
    }

}
