/*
 * Handles the service list response for SelectServiceActivity. On code "0" the held service list
 * is replaced with the returned data and the adapter is refreshed. Other codes leave the list as
 * it is and show nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

/**
 * 服务列表接口回调
 */
class ServiceListCallback internal constructor(
    private val activity: SelectServiceActivity
) : BaseObserver<GoodsGetShopGoodsListBean>() {

    override fun onPreHandle(t: GoodsGetShopGoodsListBean) {
        when (t.code) {
            "0" -> {
                // Clearing before adding makes each successful load replace the list rather than
                // grow it.
                SelectServiceActivity.getServices(activity).clear()
                SelectServiceActivity.getServices(activity).addAll(t.data)
                SelectServiceActivity.getServiceAdapter(activity).notifyDataSetChanged()
            }
        }
    }

}
