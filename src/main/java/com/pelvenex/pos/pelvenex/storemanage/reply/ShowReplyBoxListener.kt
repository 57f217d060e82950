/*
 * Only shows the reply area on click; nothing here hides it again.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View

internal class ShowReplyBoxListener(
    private val replyBox: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        replyBox.visibility = View.VISIBLE
    }
}
