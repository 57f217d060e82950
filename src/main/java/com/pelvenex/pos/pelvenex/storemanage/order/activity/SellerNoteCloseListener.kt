/*
 * Closes the seller-note screen when its view is clicked, without saving.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

/**
 * 备注
 */
class SellerNoteCloseListener(private val activity: SellerNoteSimpleActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }

}
