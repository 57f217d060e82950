/*
 * Opens OrderDetailView1Activity for the tapped row of GoodsCancelledOrdersFragment.list, passing
 * a status code mapped from the row's order_status_all and the row's order_code.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity

internal class ItemClickListenerD(private val fragment: GoodsCancelledOrdersFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes list directly, so list has to hold the same rows, in the same order, as
        // the adapter shows.
        val status = ShopViewHelper.mapOrderStatusCode(fragment.list[position].order_status_all.toInt())
        OrderDetailView1Activity.start(status, fragment.list[position].order_code)
    }
}
