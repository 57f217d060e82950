/*
 * Replaces its edit box's text with each emitted value, which in turn fires that box's
 * ReviewTextWatcher.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.widget.EditText

import androidx.lifecycle.Observer

internal class ReviewTextObserver(
    private val editText: EditText
) : Observer<String> {

    override fun onChanged(replyContent: String) {
        editText.setText(replyContent)
    }
}
