/*
 * Copies each change in the note text into the activity through setRemark, storing a null sequence
 * as an empty string. The before and after callbacks do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.text.Editable
import android.text.TextWatcher

class SellerNoteRemarkTextWatcher(
    private val activity: SellerNoteActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.setRemark(s?.toString() ?: "")
    }
}
