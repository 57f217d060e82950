/*
 * Launches the seller note activity for the order code the tag view holds when clicked.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteActivity

class SellerNoteOpenListener2(private val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {
        SellerNoteActivity.launch(tagView.orderCode)
    }
}
