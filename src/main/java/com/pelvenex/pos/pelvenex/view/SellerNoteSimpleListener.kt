/*
 * Each click opens the simple seller note screen for whatever order code the tag view holds at
 * that moment.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SellerNoteSimpleActivity

class SellerNoteSimpleListener(private val tagView: BottomTagView): View.OnClickListener {
    override fun onClick(p0: View?) {
        SellerNoteSimpleActivity.launch(tagView.orderCode)
    }
}
