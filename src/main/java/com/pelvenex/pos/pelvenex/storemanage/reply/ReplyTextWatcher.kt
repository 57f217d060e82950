/*
 * Copies the box's text into the owning ReplyAdapter's replyContent on every change, turning null
 * text into an empty string. The before and after callbacks do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.text.Editable
import android.text.TextWatcher

class ReplyTextWatcher internal constructor(
    private val owner: ReplyAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        ReplyAdapter.setReplyContent(
            owner, s?.toString() ?: ""
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
