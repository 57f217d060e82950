/*
 * Observer for the purchase info request issued by PurchaseDetailActivity, whose onPreHandle
 * receives the parsed PurchaseInfoBean.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.purchase.bean.PurchaseInfoBean

class PurchaseInfoCallback:BaseObserver<PurchaseInfoBean>() {

    override fun onPreHandle(t: PurchaseInfoBean) {

    }
}
