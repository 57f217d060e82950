/*
 * Network observer that pushes a loaded shop account detail into AccountDetailActivity.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountDetailBean
import app.net.BaseObserver

class AccountDetailCallback(private val activity: AccountDetailActivity) : BaseObserver<ShopAccountDetailBean>() {

    override fun onPreHandle(t: ShopAccountDetailBean) {
        // Stored before applyBean so that AccountDetailEditClickListener later passes this same
        // bean to ModifyAccountActivity.
        activity.bean = t
        activity.applyBean(t)
    }
}
