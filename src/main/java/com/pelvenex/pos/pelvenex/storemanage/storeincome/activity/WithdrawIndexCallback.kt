/*
 * Applies the withdraw-record response to WithDrawRecordActivity: a non-empty list replaces
 * records and makes the current-date label invisible, while an empty list clears records and shows
 * the label. Error codes and failures only show the label and pass the empty view to
 * ShopViewHelper, leaving records untouched.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.WithdrawIndexBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper

class WithdrawIndexCallback(private val activity: WithDrawRecordActivity) : BaseObserver<WithdrawIndexBean>() {
    override fun onPreHandle(t: WithdrawIndexBean) {
        when (t.code) {
            "0" -> {
                if (t.data.isEmpty()) {
                    activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
                    ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), View.GONE)
                    // Clearing before notifyDataSetChanged removes rows from an earlier date
                    // range, and GroupHeaderAdapter reads its headers from this same list.
                    activity.records.clear()
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.INVISIBLE
                    activity.findViewById<EmptyStatusView>(ViewIds.emptyView).visibility = View.GONE
                    activity.records.clear()
                    activity.records.addAll(t.data)
                    activity.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
                ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), View.GONE)
            }
        }
    }

    /**
     * Network failures leave records as they are, so rows from the last successful load stay
     * visible.
     */
    override fun showError(error: String) {
        activity.findViewById<TextView>(ViewIds.tvCurrDate).visibility = View.VISIBLE
        ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), View.GONE)
    }

}
