/*
 * Takes date picker results for the seller note screen. Only range selections do anything; a
 * single-date selection is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.TextView
import app.util.ReservationDatePicker
import app.util.logWarn
import com.pelvenex.pos.leilei.R

class SellerNoteDateSelectListener(
    private val activity: SellerNoteActivity
) : ReservationDatePicker.ReservationSelectListener {

    override fun onDateSelected(selectedDate: String?) {

    }

    override fun onDateRangeSelected(date: String?, selectedEndDate: String?) {
        logWarn("mDate = ${activity.getReserveTime()}")

        // A null start date is stored as an empty string, while the TextView gets the raw value,
        // which shows as empty text.
        activity.setReserveTime(date?:"")
        activity.findViewById<TextView>(R.id.tvDate).text = date
    }
}
