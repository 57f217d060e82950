package com.pelvenex.pos.pelvenex.view

import android.view.View

class BottomTagDismissListener(val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reloads the order detail through the owning tag view.
        tagView.loadOrderDetail()
    }
}
