package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

class SellerNoteCloseClickListener(
    private val activity: SellerNoteActivity
) : View.OnClickListener {

    /**
     * Finishes without calling triggerSubmit.
     */
    override fun onClick(v: View) {
        activity.finish()
    }
}
