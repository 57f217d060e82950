/*
 * Applies one page of order search results to ServiceOrderSearchActivity, reaching its list, page
 * number and adapter through the activity's companion accessors. A non-empty result hides the
 * search history and shows the result list. Page 1 replaces the list, while later pages are
 * appended through the adapter. Every path ends with notifyDataSetChanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.net.BaseObserver
import app.util.ShopViewHelper
import app.util.showToast
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class OrderIndexCallback(private val activity: ServiceOrderSearchActivity) : BaseObserver<OrderIndexBean>() {


    override fun onPreHandle(t: OrderIndexBean) {
        if (t.data.isNotEmpty()) {
            activity.findViewById<LinearLayout>(R.id.llSearchHistory).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.rvSearch).visibility = View.VISIBLE

            // Page 1 means a fresh search, since SearchRefreshRunnable resets the page before
            // searching, so the old results are replaced rather than extended.
            if (ServiceOrderSearchActivity.getCurrentPage(activity) == 1) {
                ShopViewHelper.fillOrderGoods(t.data)

                ServiceOrderSearchActivity.getOrderList(activity).clear()
                ServiceOrderSearchActivity.getOrderList(activity).addAll(t.data)
            } else {
                ShopViewHelper.fillOrderGoods(t.data)

                ServiceOrderSearchActivity.getAdapter(activity).addData(t.data)
                ServiceOrderSearchActivity.getAdapter(activity).loadMoreComplete()
            }
        } else {
            // An empty response clears the whole list even on a later page, and loadMoreEnd stops
            // any further paging.
            ServiceOrderSearchActivity.getOrderList(activity).clear()
            ServiceOrderSearchActivity.getAdapter(activity).loadMoreEnd(false)
            showToast("没有记录")
        }

        ServiceOrderSearchActivity.getAdapter(activity).notifyDataSetChanged()
    }
}
