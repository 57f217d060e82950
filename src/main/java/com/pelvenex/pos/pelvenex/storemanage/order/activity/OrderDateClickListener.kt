/*
 * Shows the DateTimePicker singleton over OrderActivity, whichever view was clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import app.util.DateTimePicker

/**
 * 时间选择器
 */
internal class OrderDateClickListener(
    private val activity: OrderActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        DateTimePicker.getInstance().show(activity)
    }

}
