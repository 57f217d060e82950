/*
 * Opens the shared YearMonthPicker over OnlineIncomeRankActivity on each click of the attached
 * view.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import app.util.YearMonthPicker

internal class OnlineDateClickListener(private val activity: OnlineIncomeRankActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        YearMonthPicker.getInstance().show(activity)
    }
}
