/*
 * Binds orderIndex responses to GoodsToShipOrdersFragment. The fragment's page field decides
 * between replacing dataList and appending through the adapter, and a failure steps that field
 * back.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import app.net.BaseObserver
import app.util.ShopViewHelper

class ServiceOrderCallback(private val fragment: GoodsToShipOrdersFragment) : BaseObserver<OrderIndexBean>() {

    override fun onPreHandle(t: OrderIndexBean) {
        if (!t.data.isEmpty()) {
            // Page 1 replaces dataList, so a refresh drops the older rows; later pages go through
            // addData and end the load-more cycle with loadMoreComplete.
            if (fragment.page == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.getDataList().clear()
                fragment.getDataList().addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.getAdapter().addData(t.data)
                fragment.getAdapter().loadMoreComplete()
            }
        } else {
            // An empty page ends load-more, and on page 1 it also empties the list.
            if (fragment.page == 1) fragment.getDataList().clear()
            fragment.getAdapter().loadMoreEnd(false)
        }
        fragment.getAdapter().notifyDataSetChanged()
    }

    /**
     * For example, a failure on page 3 sets page back to 2, so the next load-more asks for 3
     * again; page 1 is never lowered.
     */
    override fun showError(error: String) {
        // A failed request puts the adapter's load-more into the failed state, and a retry asks
        // for the same page again.
        if (fragment.page > 1) fragment.page--
        fragment.getAdapter().loadMoreFail()
    }
}
