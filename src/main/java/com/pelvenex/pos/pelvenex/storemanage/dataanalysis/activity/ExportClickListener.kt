/*
 * Each click shows the DateTimePicker singleton over the DataAnalysisActivity passed in, ignoring
 * the clicked view.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import android.view.View
import app.util.DateTimePicker

class ExportClickListener(private val activity: DataAnalysisActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        DateTimePicker.getInstance().show(activity)
    }
}
