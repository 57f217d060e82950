/*
 * Copies an editor's text into the adapter's shared replyText on every change, with null becoming
 * empty, so the adapter holds whichever row was edited last.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher internal constructor(private val adapter: CaseCommentManageAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.replyText = if (null != s) s.toString() else ""
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
