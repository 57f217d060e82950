/*
 * On click, opens the simple seller note screen with the tag view's order code as read at click
 * time.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteSimpleActivity

class SellerNoteOpenListener(private val tagView: BottomTagView): View.OnClickListener {
    override fun onClick(v: View?) {
        SellerNoteSimpleActivity.launch(tagView.orderCode)
    }
}
