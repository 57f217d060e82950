/*
 * Applies one orderIndex page to ServiceAllOrdersFragment. A non-empty page 1 replaces orderList,
 * later non-empty pages append through the adapter, and an empty page ends load-more. showError
 * undoes the page advance.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class ServiceOrderListCallback(
    private val fragment: ServiceAllOrdersFragment,
) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(result: OrderIndexBean) {
        val dataBean = result.data
        if (dataBean.isNotEmpty()) {
            // The field, read on arrival, picks the branch. With pageIndex 2, rows are appended
            // and load-more is reopened.
            if (fragment.pageIndex == 1) {
                fragment.orderList.clear()
                ShopViewHelper.fillOrderGoods(result.data)
                fragment.orderList.addAll(result.data)
            } else {
                ShopViewHelper.fillOrderGoods(result.data)
                fragment.adapter.addData(result.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty first page clears stale rows. For empty pages, first or later,
            // loadMoreEnd(false) stops further load-more.
            if (fragment.pageIndex == 1) {
                fragment.orderList.clear()
            }
            fragment.adapter.loadMoreEnd(false)
        }
        // Runs after every success so a cleared or refilled orderList is redrawn.
        fragment.adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // A failed load-more steps pageIndex back so a retry requests the same page.
        if (fragment.pageIndex > 1) fragment.pageIndex--
        fragment.adapter.loadMoreFail()
    }
}
