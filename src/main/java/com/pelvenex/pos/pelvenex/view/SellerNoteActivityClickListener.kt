/*
 * On click, opens the seller note screen for the order code the tag view holds at click time.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteActivity

class SellerNoteActivityClickListener(private val tagView: BottomTagView): View.OnClickListener {
    override fun onClick(v: View?) {
        SellerNoteActivity.launch(tagView.orderCode)
    }
}
