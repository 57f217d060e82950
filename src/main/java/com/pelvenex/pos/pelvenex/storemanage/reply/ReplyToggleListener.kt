/*
 * Toggles a reply panel. Each click first empties the input, then either hides a visible panel and
 * restores the first label, or shows the panel with the second label; a panel that is INVISIBLE
 * counts as not visible and is shown.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

internal class ReplyToggleListener(
    private val replyInput: EditText,
    private val replyContainer: View,
    private val replyToggle: TextView,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        replyInput.setText("")
        if (replyContainer.visibility == View.VISIBLE) {
            replyToggle.text = "回复"
            replyContainer.visibility = View.GONE
        } else {
            replyToggle.text = "取消"
            replyContainer.visibility = View.VISIBLE
        }
    }
}
