package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.order.events.UserStore
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * Fills GoodsPendingOrdersFragment's list one page at a time. Page 1 replaces the list, later pages are
 * appended through the adapter.
 */
class OrderPendingCallback(private val fragment: GoodsPendingOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            if (fragment.page == 1) {
                // Only the first page stores a phone, taken from its first order.
                val phone = t.data[0].order_user_phone
                UserStore.phone = phone
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.list.clear()
                fragment.list.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.adapter.addData(t.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            if (fragment.page == 1) fragment.list.clear()
            fragment.adapter.loadMoreEnd(false)
        }
        fragment.adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // On failure, load-more is marked failed and the page steps back for a retry; rows
        // already shown stay.
        if (fragment.page > 1) fragment.page--
        fragment.adapter.loadMoreFail()
    }
}
