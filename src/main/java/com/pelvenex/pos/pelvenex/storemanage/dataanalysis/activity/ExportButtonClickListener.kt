/*
 * On any click, shows the shared DateTimePicker instance over the activity given at construction.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import android.view.View
import app.util.DateTimePicker

class ExportButtonClickListener(private val activity: DataAnalysisActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        DateTimePicker.getInstance().show(activity)
    }

}
