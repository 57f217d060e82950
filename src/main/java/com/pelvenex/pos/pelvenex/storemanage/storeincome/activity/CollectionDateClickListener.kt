/*
 * Opens the shared DateTimePicker over CollectionRecordActivity on each click of the attached
 * view, ignoring which view was clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import app.util.DateTimePicker

internal class CollectionDateClickListener(private val activity: CollectionRecordActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        DateTimePicker.getInstance().show(activity)
    }
}
