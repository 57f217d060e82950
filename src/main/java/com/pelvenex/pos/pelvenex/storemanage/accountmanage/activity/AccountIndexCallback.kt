/*
 * Replaces the contents of the account list with a freshly loaded response and redraws the list.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountIndexBean
import app.net.BaseObserver

class AccountIndexCallback(private val activity: AccountManageActivity) : BaseObserver<ShopAccountIndexBean>() {

    override fun onPreHandle(t: ShopAccountIndexBean) {
        // Clearing first makes a reload replace entries instead of appending duplicates; the
        // single notify afterwards redraws everything once.
        activity.dataList.clear()
        activity.dataList.addAll(t.data)
        activity.adapter.notifyDataSetChanged()
    }
}
