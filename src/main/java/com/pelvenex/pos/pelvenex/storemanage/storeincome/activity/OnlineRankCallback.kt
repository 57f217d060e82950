/*
 * Applies an online-income rank response to OnlineIncomeRankActivity. A non-"0" code, an empty
 * list or a request error shows empty status 5. A non-empty list hides the empty view, replaces
 * the activity's items and refreshes the adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView

class OnlineRankCallback(private val activity: OnlineIncomeRankActivity): BaseObserver<StatsOnlineSaleRankBean>() {
    override fun onPreHandle(t: StatsOnlineSaleRankBean) {
        // On failure or empty data, the previous items and the adapter are left as they were.
        if (t.code != "0") {
            ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 5)
        } else if (t.data.isEmpty()) {
            ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 5)
        } else {
            activity.findViewById<EmptyStatusView>(ViewIds.emptyView).visibility = View.GONE
            activity.items.clear()
            activity.items.addAll(t.data)
            activity.onlineAdapter.notifyDataSetChanged()
        }
    }

    override fun showError(error: String) {
        // The base error handling still runs before the empty status is shown.
        super.showError(error)
        ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 5)
    }
}
