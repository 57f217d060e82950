/*
 * Logs each date picker selection at warning level, either a single month or the start and end
 * days of a range.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import app.util.DateTimePicker
import app.util.logWarn

class DateSelectLogListener : DateTimePicker.DateTimeSelectListener {

    override fun onDateSelected(month: String) {
        logWarn("month = $month")
    }

    override fun onDateRangeSelected(startDay: String, endDay: String) {
        logWarn("startDay = $startDay    endDay = $endDay")
    }
}
