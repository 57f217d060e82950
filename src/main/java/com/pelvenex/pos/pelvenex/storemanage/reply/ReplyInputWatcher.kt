/*
 * Copies each edit of an input into ReplyCommentAdapter.replyText, overwriting the previous value,
 * and stores a null sequence as an empty string; only onTextChanged does anything.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.text.Editable
import android.text.TextWatcher

class ReplyInputWatcher(private val adapter: ReplyCommentAdapter) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.replyText = s?.toString().orEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
