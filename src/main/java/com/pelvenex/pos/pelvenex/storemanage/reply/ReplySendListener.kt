/*
 * Forwards a click to ReplyListAdapter.sendReplyFor with the commentId captured at bind time.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View

internal class ReplySendListener(
    private val adapter: ReplyListAdapter,
    private val commentId: String,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        adapter.sendReplyFor(commentId)
    }
}
