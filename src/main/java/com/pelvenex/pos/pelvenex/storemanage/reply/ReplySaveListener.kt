/*
 * On click, posts the adapter's current replyContent as a reply under this row's commentId.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View

internal class ReplySaveListener(
    private val owner: ReplyAdapter,
    private val id: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ReplyAdapter.submitReply(owner, id)
    }
}
