/*
 * Fills the activity's card list from a successful load, clearing the old contents first so
 * reloads never stack duplicates; errors are ignored and leave the list untouched.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.PosGoodsPosCardListBean

class BanCardListCallback(private val activity: BanCardActivity)
    : BaseObserver<PosGoodsPosCardListBean>(){

    override fun showError(error: String) {
    }

    override fun onSuccessData(t: PosGoodsPosCardListBean) {
        activity.getCardList().clear()
        activity.getCardList().addAll(t.data)
        activity.getAdapterDelegate().notifyDataSetChanged()
    }
}
