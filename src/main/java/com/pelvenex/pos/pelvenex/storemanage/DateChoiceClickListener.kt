/*
 * Opens the shared DatePicker over the rank activity when the date icon is tapped; the chosen
 * range comes back through DateSelectListener.
 */
package com.pelvenex.pos.pelvenex.storemanage

import android.view.View
import app.util.DatePicker

/**
 * 排行榜时间选择
 *
 */
internal class DateChoiceClickListener(private val activity: MiniCardRankActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        DatePicker.getInstance().show(activity)
    }

}
