package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * Same paging rules as OrderAllCallback, keyed on GoodsToPickUpOrdersFragment's pageIndex and
 * dataList.
 */
class OrderStatusCallback(private val fragment: GoodsToPickUpOrdersFragment) : BaseObserver<OrderIndexBean>() {
    override fun onSuccessData(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            if (fragment.pageIndex == 1) {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.dataList.clear()
                fragment.dataList.addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)
                fragment.adapter.addData(t.data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // An empty first page still clears old rows before load-more is ended.
            if (fragment.pageIndex == 1) fragment.dataList.clear()
            fragment.adapter.loadMoreEnd(false)
        }
        fragment.adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // Errors mark load-more failed and leave dataList as it is; pageIndex steps back so a
        // retry requests the same page.
        if (fragment.pageIndex > 1) fragment.pageIndex--
        fragment.adapter.loadMoreFail()
    }
}
