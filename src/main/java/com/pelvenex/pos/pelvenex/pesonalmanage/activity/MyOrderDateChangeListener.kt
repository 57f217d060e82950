/*
 * Handles date-range picks: it stores them as the activity's start and end dates, then reloads
 * orders. Single-date picks do nothing.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import app.util.DateTimePicker
import app.util.logWarn

internal class MyOrderDateChangeListener(private val activity: MyOrderActivity) :
    DateTimePicker.DateTimeSelectListener {
    override fun onDateSelected(s: String?) {}
    override fun onDateRangeSelected(s: String?, s1: String?) {
        // Runs before the assignments below, so it logs the previous range.
        logWarn("mStartDay = " + activity.startDate + "  mEndDay = " + activity.endDate)
        // Null bounds are stored as empty strings.
        activity.startDate = s ?: ""
        activity.endDate = s1 ?: ""
        activity.loadOrders()
    }
}
