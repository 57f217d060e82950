/*
 * Applies a collection-record response to CollectionRecordActivity in one of three ways. A non-"0"
 * code or a request error shows the date label and empty status 7 but leaves the current list as
 * it is. An empty result also clears the list and puts the chosen start date in the label. A
 * non-empty result hides the label and the empty view and replaces the list.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import android.widget.TextView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsIncomeRecordBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView

class CollectionRecordCallback(private val activity: CollectionRecordActivity): BaseObserver<StatsIncomeRecordBean>() {
    override fun onPreHandle(t: StatsIncomeRecordBean) {
        if (t.code != "0") {
            activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
            ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 7)
        } else if (t.data.isEmpty()) {
            // When no start date has been chosen, the label keeps its previous text.
            if (!activity.startDate.isNullOrEmpty()) {
                activity.findViewById<TextView>(ViewIds.tvCurrDate).text = activity.startDate
            }
            activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
            ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 7)
            activity.records.clear()
            activity.collRecordAdapter.notifyDataSetChanged()
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout while the list is
            // shown.
            activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.INVISIBLE
            activity.findViewById<EmptyStatusView>(ViewIds.emptyView).visibility = View.GONE
            activity.records.clear()
            activity.records.addAll(t.data)
            activity.collRecordAdapter.notifyDataSetChanged()
        }
    }

    override fun showError(error: String) {
        activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
        ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 7)
    }
}
