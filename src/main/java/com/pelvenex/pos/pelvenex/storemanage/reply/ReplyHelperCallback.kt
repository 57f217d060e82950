/*
 * Handles the server result of a reply posted from a ReplyCommentAdapter row. It keeps that row's
 * edit box, label and reply area so they can be handed back for a reset once the response arrives.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.order.events.EventHub
import app.net.BaseObserver
import app.util.showToast

class ReplyHelperCallback internal constructor(
    private val owner: ReplyCommentAdapter,
    private val editText: EditText,
    private val textView: TextView,
    private val view: View
) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        // Only code "0": toast, reset this row through resetReplyFrom, then flag
        // onEffectTraceSuccess; other codes change nothing.
        when (t.code) {
            "0" -> {
                showToast(t.msg)
                ReplyCommentAdapter.resetReplyFrom(owner, editText, textView, view)
                // The row is reset before this flag is set, so anything that reacts to the flag
                // sees the row already cleared.
                EventHub.onEffectTraceSuccess.value = true
            }
        }
    }
}
