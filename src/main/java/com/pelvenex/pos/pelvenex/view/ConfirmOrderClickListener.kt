package com.pelvenex.pos.pelvenex.view

import android.view.View

class ConfirmOrderClickListener(private val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Confirms the reservation of the tag view's current order at once, without a dialog.
        tagView.confirmOrder()
    }
}
