/*
 * On click, submits the reservation through the activity's submitReserve, whatever view was
 * tapped.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

class SellerNoteTagClickListener(
    private val activity: SellerNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.submitReserve()
    }
}
