/*
 * Click handler that opens the shared DateTimePicker singleton over the order activity, whichever
 * view was clicked.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.View
import app.util.DateTimePicker

internal class MyOrderClickListener(private val activity: MyOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DateTimePicker.getInstance().show(activity)
    }
}
