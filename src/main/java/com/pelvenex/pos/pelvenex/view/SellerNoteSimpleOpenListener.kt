/*
 * On click, launches the simple seller note screen using the tag view's order code as read when
 * tapped.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteSimpleActivity

class SellerNoteSimpleOpenListener(private val tagView: BottomTagView): View.OnClickListener {
    override fun onClick(v: View?) {
        SellerNoteSimpleActivity.launch(tagView.orderCode)
    }
}
