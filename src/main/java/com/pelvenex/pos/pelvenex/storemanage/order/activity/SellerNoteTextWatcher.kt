/*
 * Copies every edit of the note field into SellerNoteSimpleActivity through setNoteContent while
 * the text changes.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框
 */
class SellerNoteTextWatcher(private val activity: SellerNoteSimpleActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is passed on as an empty string.
        val content = s?.toString() ?: ""
        activity.setNoteContent(content)
    }
}
