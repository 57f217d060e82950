/*
 * A picked range replaces the activity's startDate and endDate, with null becoming an empty
 * string, and then reloads the records; single-date picks do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import app.util.DateTimePicker

class RecordResultListener(private val activity: WithDrawRecordActivity) : DateTimePicker.DateTimeSelectListener {
    override fun onDateSelected(date: String?) {

    }

    override fun onDateRangeSelected(startDate: String?, endDate: String?) {
        activity.startDate = startDate ?: ""
        activity.endDate = endDate ?: ""
        activity.loadRecords()
    }

}
