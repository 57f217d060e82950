/*
 * On click, shows the ReservationDatePicker singleton with the seller note activity as its host.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import app.util.ReservationDatePicker

class SellerNoteDateClickListener(
    private val activity: SellerNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        ReservationDatePicker.getInstance().show(activity)
    }
}
