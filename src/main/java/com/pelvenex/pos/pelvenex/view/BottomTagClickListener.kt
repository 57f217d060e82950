package com.pelvenex.pos.pelvenex.view

import android.view.View

class BottomTagClickListener(val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Confirming runs ConfirmOrderCallback, which sends the confirm request through the tag view.
        tagView.confirmDialog.showContent("请确认顾客已到店?")
        tagView.confirmDialog.setConfirmListener(ConfirmOrderCallback(this))
    }
}
