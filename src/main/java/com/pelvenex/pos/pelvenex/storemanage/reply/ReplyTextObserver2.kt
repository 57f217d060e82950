/*
 * Writes each string emitted by the observed LiveData into its edit box, replacing the box's text.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.widget.EditText

import androidx.lifecycle.Observer

internal class ReplyTextObserver2(
    private val editText: EditText
) : Observer<String> {

    override fun onChanged(replyContent: String) {
        editText.setText(replyContent)
    }
}
