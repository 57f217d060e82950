/*
 * Fills ServiceChoiceFragment's list from the service list response and redraws every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

class ServiceListCallback(private val fragment: ServiceChoiceFragment) : BaseObserver<GoodsGetShopGoodsListBean>() {

    override fun onPreHandle(t: GoodsGetShopGoodsListBean) {

        val code = t.code
        // Only code "0" replaces the list; other codes keep the rows already shown.
        if (code == "0") {
            fragment.dataList.clear()
            fragment.dataList.addAll(t.data)
            fragment.selectedServiceRvAdapter.notifyDataSetChanged()
        }

    }

}
