/*
 * LiveData observer that overwrites its EditText with each emitted string, replacing whatever was
 * typed.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.widget.EditText
import androidx.lifecycle.Observer

internal class CommentTextObserver(private val input: EditText) : Observer<String> {
    override fun onChanged(value: String?) {
        input.setText(value)
    }
}
