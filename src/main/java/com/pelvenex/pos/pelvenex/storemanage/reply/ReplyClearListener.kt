/*
 * Empties one reply box on click, and the box's ReplyTextWatcher then stores an empty
 * replyContent.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText

internal class ReplyClearListener(
    private val editText: EditText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        editText.setText("")
    }
}
