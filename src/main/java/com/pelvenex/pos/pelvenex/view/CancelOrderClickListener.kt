package com.pelvenex.pos.pelvenex.view

import android.view.View

class CancelOrderClickListener(val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cancels the order through the owning tag view.
        tagView.cancelOrder()
    }
}
