/*
 * Handles the result of a withdraw submission: on code "0" it refetches the bound card and the
 * finance index so the card and balance are current; otherwise it toasts the server message.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import com.pelvenex.pos.pelvenex.base.BaseBean
import app.net.BaseObserver
import app.util.showToast

class WithdrawCallback(private val activity: WithDrawActivity) : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                activity.loadBindCard()
                activity.loadFinanceIndex()
            }
            else -> showToast(t.msg)
        }
    }
}
