/*
 * Fills mList in SelectServiceActivityOnlyForCase with the shop goods when the reply code is "0"
 * and then redraws the adapter. Any other code is ignored, so the list already shown stays as it
 * is.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

/**
 * 获取到商品服务列表数据后的回调
 */
class GoodsListCallback(private val activity: SelectServiceActivityOnlyForCase) : BaseObserver<GoodsGetShopGoodsListBean>() {
    override fun onPreHandle(t: GoodsGetShopGoodsListBean) {
        when (t.code) {
            "0" -> {
                activity.mList.clear()
                activity.mList.addAll(t.data)
                activity.selectedServiceRvAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }

    }

}
