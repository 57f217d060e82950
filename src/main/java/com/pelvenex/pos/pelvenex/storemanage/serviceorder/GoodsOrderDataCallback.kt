/*
 * Applies each page of goods orders to GoodsOrderListFragment's list and adapter. The fragment's
 * current page decides whether the rows replace or extend the list, and the page is wound back on
 * error.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2

internal class GoodsOrderDataCallback(private val fragment: GoodsOrderListFragment) :
    BaseObserver<OrderIndexBean2>() {
    override fun onSuccessData(bean: OrderIndexBean2) {
        if (bean.data.isNotEmpty()) {
            // Page 1 replaces the list wholesale; later pages go through adapter.addData and end
            // the load-more spinner.
            if (fragment.page == 1) {
                ShopViewHelper.fillGoodsOrderInfo(bean.data)
                fragment.list.clear()
                fragment.list.addAll(bean.data)
            } else {
                ShopViewHelper.fillGoodsOrderInfo(bean.data)
                fragment.adapter.addData(bean.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty page 1 empties the list, and an empty page of any number signals the end of
            // data.
            if (fragment.page == 1) {
                fragment.list.clear()
            }
            fragment.adapter.loadMoreEnd(false)
        }
        fragment.adapter.notifyDataSetChanged()
    }

    override fun showError(e: String) {
        // On failure load-more is marked failed and a later page is stepped back so a retry asks for it again.
        if (fragment.page > 1) {
            fragment.page--
        }
        fragment.adapter.loadMoreFail()
    }
}
