/*
 * Reacts to a YearMonthPicker choice for OnlineIncomeRankActivity. A single selected date is shown
 * in the date label and passed to loadRank, with null sent as an empty string. Range selections
 * are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.widget.TextView
import app.res.ViewIds
import app.util.YearMonthPicker

class OnlineRankRefreshCallback(private val activity: OnlineIncomeRankActivity): YearMonthPicker.YearMonthSelectListener {
    override fun onDateSelected(currentDate: String?) {
        activity.findViewById<TextView>(ViewIds.tvDate).text = currentDate
        activity.loadRank(currentDate ?: "")
    }

    override fun onDateRangeSelected(startDate: String?, endDate: String?) {
        // do nothing
    }
}
