/*
 * Closes the seller note screen by finishing its activity when the bound view is clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

class SellerNoteCloseClickListener(
    private val activity: SellerNoteActivity
) : View.OnClickListener {

    /**
     * Finishes without saving the note.
     */
    override fun onClick(v: View) {
        activity.finish()
    }
}
