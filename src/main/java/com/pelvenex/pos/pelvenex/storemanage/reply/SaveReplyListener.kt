/*
 * Keeps one row's item and views from bind time and forwards a click to
 * ReplyCommentAdapter.postReply, so the request uses that row's input and the callback receives
 * that row's button and container.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean.CommentEffectTrackItem

internal class SaveReplyListener(
    private val adapter: ReplyCommentAdapter,
    private val item: CommentEffectTrackItem,
    private val input: EditText,
    private val replyButton: TextView,
    private val container: View,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        adapter.postReply(item, input, replyButton, container)
    }
}
