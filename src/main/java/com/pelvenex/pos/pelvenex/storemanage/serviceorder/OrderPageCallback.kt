/*
 * Applies an orderIndex reply to GoodsEvaluatedOrdersFragment according to its pageNum. A
 * non-empty page 1 replaces orderList. A non-empty later page is appended with
 * orderAdapter.addData, and the footer is marked complete. An empty reply ends load-more, and on
 * page 1 it also clears orderList.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class OrderPageCallback(private val owner: GoodsEvaluatedOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            if (owner.pageNum == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                owner.orderList.clear()
                owner.orderList.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                owner.orderAdapter.addData(t.data)
                owner.orderAdapter.loadMoreComplete()
            }
        } else {
            if (owner.pageNum == 1) {
                owner.orderList.clear()
            }
            owner.orderAdapter.loadMoreEnd(false)
        }
        // The page-1 path edits orderList directly without telling the adapter, so this call is
        // needed for those changes to reach the screen.
        owner.orderAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // The list is left unchanged. The load-more footer shows the failure, and a retry asks
        // for the same page again.
        if (owner.pageNum > 1) owner.pageNum--
        owner.orderAdapter.loadMoreFail()
    }
}
