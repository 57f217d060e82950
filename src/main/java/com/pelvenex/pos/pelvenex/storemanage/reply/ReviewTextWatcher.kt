/*
 * Mirrors each change in a review box into ReviewAdapter's replyContent through setReplyContent,
 * turning null text into an empty string. Only onTextChanged does any work.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.text.Editable
import android.text.TextWatcher

class ReviewTextWatcher internal constructor(
    private val owner: ReviewAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        ReviewAdapter.setReplyContent(
            owner, s?.toString() ?: ""
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
