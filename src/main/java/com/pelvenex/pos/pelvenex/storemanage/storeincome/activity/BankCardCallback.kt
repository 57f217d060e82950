/*
 * Handles the bind-card response for BankCardActivity. On code "0" it replaces the activity's card
 * list with the single returned card and refreshes the adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.MyBindCardInfoBean

class BankCardCallback(private val activity: BankCardActivity): BaseObserver<MyBindCardInfoBean>() {
    override fun onPreHandle(t: MyBindCardInfoBean) {
        if (t.code == "0") {
            activity.cards.clear()
            activity.cards.add(t.data)
            activity.bankCardAdapter.notifyDataSetChanged()
        }
    }
}
