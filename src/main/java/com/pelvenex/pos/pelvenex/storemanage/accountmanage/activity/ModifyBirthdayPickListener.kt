/*
 * Writes a picked birthday into the modify-account form, both the tvBirthday label and the
 * activity's birthday field.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.res.ViewIds
import app.util.DatePicker
import app.util.logWarn

class ModifyBirthdayPickListener(private val activity: ModifyAccountActivity) : DatePicker.DateSelectListener {

    override fun onDateSelected(date: String?) {

    }

    /**
     * The range start is used as the birthday; a null start becomes an empty string in both
     * places, and it is logged first.
     */
    override fun onDateRangeSelected(startDay: String?, endDay: String?) {
        logWarn("startDay =$startDay")
        val tv1: TextView = activity.findViewById(ViewIds.tvBirthday)
        tv1.text = startDay ?: ""
        activity.birthday = startDay ?: ""
    }
}
