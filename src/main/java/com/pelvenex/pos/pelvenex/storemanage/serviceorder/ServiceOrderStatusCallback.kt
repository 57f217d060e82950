/*
 * Turns each orderIndex response for GoodsAllOrdersFragment into list changes, keyed on the
 * fragment's pageIndex when the response arrives, and rewinds pageIndex on error.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * Same flow as ServiceOrderListCallback, applied to GoodsAllOrdersFragment's orderList and
 * adapter.
 */
class ServiceOrderStatusCallback(
    private val fragment: GoodsAllOrdersFragment,
) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(result: OrderIndexBean) {
        val dataBean = result.data
        if (dataBean.isNotEmpty()) {
            // Here fillOrderGoods runs before the clear, but both steps finish before addAll.
            if (fragment.pageIndex == 1) {
                ShopViewHelper.fillOrderGoods(result.data)
                fragment.orderList.clear()
                fragment.orderList.addAll(result.data)
            } else {
                ShopViewHelper.fillOrderGoods(result.data)
                fragment.adapter.addData(result.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // With an empty first page the list is emptied. With any empty page,
            // loadMoreEnd(false) stops further load-more.
            if (fragment.pageIndex == 1) {
                fragment.orderList.clear()
            }
            fragment.adapter.loadMoreEnd(false)
        }
        // Called after both branches so every success redraws.
        fragment.adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // A failed load-more steps pageIndex back so a retry requests the same page.
        if (fragment.pageIndex > 1) {
            // Example: with pageIndex 3, a failure sets it to 2. The next load-more raises it to 3
            // again.
            fragment.pageIndex--
        }
        // Runs for any error, also on page 1, where pageIndex stays at 1.
        fragment.adapter.loadMoreFail()
    }
}
