/*
 * Writes a picked birthday into the add-account form, both on screen and in the activity's birth
 * field.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import app.res.ViewIds
import app.util.DatePicker
import app.util.getColorRes
import com.pelvenex.pos.leilei.R

class AddBirthdayPickListener(private val activity: AddAccountActivity) : DatePicker.DateSelectListener {

    /**
     * Only the range callback below updates state; a single-date selection leaves the form
     * unchanged.
     */
    override fun onDateSelected(date: String?) {

    }

    /**
     * The start of the range serves as the birthday, and the label is switched to the regular gray
     * text color.
     */
    override fun onDateRangeSelected(startDay: String?, endDay: String?) {
        activity.findViewById<TextView>(ViewIds.tvChoiceBirthday).setTextColor(getColorRes(R.color.colorGray3))
        activity.findViewById<TextView>(ViewIds.tvChoiceBirthday).text = startDay
        // A null start is stored as an empty string.
        activity.birth = startDay ?: ""
    }
}
