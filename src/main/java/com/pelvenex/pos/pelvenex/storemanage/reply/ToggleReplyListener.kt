/*
 * Flips a reply area between visible and gone on each click and sets the button label for the new
 * state. INVISIBLE counts as closed, so a click opens it.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.TextView

internal class ToggleReplyListener(
    private val replyBox: View,
    private val toggleButton: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (replyBox.visibility == View.VISIBLE) {
            toggleButton.text = "回复"
            replyBox.visibility = View.GONE
        } else {
            toggleButton.text = "取消"
            replyBox.visibility = View.VISIBLE
        }
    }
}
