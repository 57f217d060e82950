/*
 * Binds order-list responses to ServiceRefundOrdersFragment, writing into its orderList and
 * orderAdapter, and reads pageNum to choose between replacing and appending.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import app.net.BaseObserver
import app.util.ShopViewHelper

class OrderListCallback(private val fragment: ServiceRefundOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onPreHandle(t: OrderIndexBean) {
        if (!t.data.isEmpty()) {
            // Page 1 replaces the whole list, so a refresh drops the earlier pages; later pages
            // are appended through the adapter.
            if (fragment.pageNum == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.orderList.clear()
                fragment.orderList.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.orderAdapter.addData(t.data)
                fragment.orderAdapter.loadMoreComplete()
            }
        } else {
            // An empty page ends load-more, and on page 1 it also clears the list.
            if (fragment.pageNum == 1) fragment.orderList.clear()
            fragment.orderAdapter.loadMoreEnd(false)
        }
        fragment.orderAdapter.notifyDataSetChanged()

    }
}
