/*
 * Receives the DatePicker range pick for the rank screen: the start day becomes the activity's
 * date, is shown in tvDate, and triggers a new ranking load; single-date picks are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage

import android.widget.TextView
import app.res.ViewIds
import app.util.DatePicker
import app.util.logWarn

/**
 * 排行榜时间确定
 *
 */
class DateSelectListener(private val activity: MiniCardRankActivity) : DatePicker.DateSelectListener {

    override fun onDateRangeSelected(startDay: String?, endDay: String?) {
        logWarn("startDay = $startDay")
        activity.date = startDay ?: ""
        activity.findViewById<TextView>(ViewIds.tvDate).text = activity.date
        activity.loadRank()
    }

    override fun onDateSelected(date: String?) {
    }

}
