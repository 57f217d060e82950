/*
 * Receives a date-range pick and copies only its start day into the on-screen birthday field and
 * into StoreFormState.birthday; single-date picks are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.widget.TextView
import app.res.ViewIds
import app.util.DatePicker
import app.util.logWarn
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class BirthdayPickCallback internal constructor(private val context: CaseAddFragment) : DatePicker.DateSelectListener {
    override fun onDateSelected(date: String?) {}
    override fun onDateRangeSelected(startDay: String?, endDay: String?) {
        logWarn("startDay = $startDay")
        context.requireView().findViewById<TextView>(ViewIds.etCustomerBirthday).text = startDay
        // A null start day is kept as an empty string, so the shared state never holds null.
        StoreFormState.birthday = startDay ?: ""
    }
}
