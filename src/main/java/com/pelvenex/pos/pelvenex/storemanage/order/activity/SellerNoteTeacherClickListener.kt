/*
 * On click, launches SelectedTeacherActivity through its startForResult helper, with the seller
 * note activity as the caller.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity

class SellerNoteTeacherClickListener(
    private val activity: SellerNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        SelectedTeacherActivity.startForResult(activity)
    }
}
