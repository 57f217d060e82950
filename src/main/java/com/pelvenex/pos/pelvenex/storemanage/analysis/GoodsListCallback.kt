/*
 * Fills GoodsChoiceFragment's list from the goods list response and redraws it.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

class GoodsListCallback(private val fragment: GoodsChoiceFragment) : BaseObserver<GoodsGetShopGoodsListBean>() {

    override fun onPreHandle(t: GoodsGetShopGoodsListBean) {

        val code = t.code

        // Any code other than "0" leaves the current list and rows as they were.
        if (code == "0") {

            val data = t.data

            fragment.dataList.clear()
            fragment.dataList.addAll(data)

            fragment.selectedServiceRvAdapter.notifyDataSetChanged()

        }


    }

}
