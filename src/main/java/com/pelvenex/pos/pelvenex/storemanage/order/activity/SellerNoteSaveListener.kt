/*
 * Forwards a click on its view to SellerNoteSimpleActivity.submitNote.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

/**
 * 事件监听器
 */
class SellerNoteSaveListener(private val activity: SellerNoteSimpleActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.submitNote()
    }

}
