/*
 * Opens the date picker obtained from DatePicker.getInstance over AddAccountActivity whenever the
 * view is clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import app.util.DatePicker

class DatePickClickListener(private val activity: AddAccountActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val datePicker: DatePicker = DatePicker.getInstance()
        datePicker.show(activity)
    }
}
