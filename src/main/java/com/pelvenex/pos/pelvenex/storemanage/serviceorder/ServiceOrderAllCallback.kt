package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.order.events.UserStore
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * Applies one page of orders to ServicePendingOrdersFragment. Page 1 replaces the list, and later pages
 * append.
 */
class ServiceOrderAllCallback(
    private val fragment: ServicePendingOrdersFragment,
) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(result: OrderIndexBean) {
        val dataBean = result.data
        if (dataBean.isNotEmpty()) {
            if (fragment.page == 1) {
                // Only a non-empty first page passes the first order's order_user_phone to
                // UserStore.customerPhone. Other pages leave it unchanged.
                val order_user_phone = result.data[0].order_user_phone
                UserStore.customerPhone = order_user_phone

                ShopViewHelper.fillOrderGoods(result.data)
                fragment.list.clear()
                fragment.list.addAll(result.data)
            } else {
                ShopViewHelper.fillOrderGoods(result.data)
                fragment.adapter.addData(result.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty first page clears the list. Any empty page ends load-more.
            if (fragment.page == 1) {
                fragment.list.clear()
            }
            fragment.adapter.loadMoreEnd(false)
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
