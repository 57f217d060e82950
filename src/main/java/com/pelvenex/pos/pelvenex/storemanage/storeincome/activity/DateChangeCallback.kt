/*
 * Receives DateTimePicker results for CollectionRecordActivity. Only a range selection is acted
 * on: it stores both ends, turning null into an empty string, and then reloads the records.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import app.util.DateTimePicker

class DateChangeCallback(private val activity: CollectionRecordActivity): DateTimePicker.DateTimeSelectListener {
    override fun onDateSelected(currentDate: String?) {
        // do nothing
    }

    override fun onDateRangeSelected(startDate: String?, endDate: String?) {
        activity.startDate = startDate ?: ""
        activity.endDate = endDate ?: ""
        activity.reloadRecords()
    }
}
