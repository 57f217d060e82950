/*
 * Mirrors OrderDataCallback for GoodsCancelledOrdersFragment, using its list, adapter and page:
 * page 1 replaces list, later pages append through the adapter, and an empty reply ends load-more.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class OrderDataCallbackD(private val owner: GoodsCancelledOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            if (owner.page == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                owner.list.clear(); owner.list.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                owner.adapter.addData(t.data); owner.adapter.loadMoreComplete()
            }
        } else {
            if (owner.page == 1) {
                owner.list.clear()
            }
            owner.adapter.loadMoreEnd(false)
        }
        owner.adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // A failed page 4 sets page back to 3, so the next load-more asks for 4 again. Page 1
        // stays at 1.
        if (owner.page > 1) owner.page--
        owner.adapter.loadMoreFail()
    }
}
