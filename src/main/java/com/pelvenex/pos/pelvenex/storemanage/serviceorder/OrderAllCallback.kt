/*
 * Puts each orderIndex response into ServiceUnpaidOrdersFragment. With page 1 it replaces list; on
 * later pages it appends through the adapter and marks the load complete.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class OrderAllCallback(private val fragment: ServiceUnpaidOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            if (fragment.page == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.list.clear()
                fragment.list.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.adapter.addData(t.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty page 3, say, keeps the rows already shown and tells the adapter that no
            // more pages are coming.
            if (fragment.page == 1) fragment.list.clear()
            fragment.adapter.loadMoreEnd(false)
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
