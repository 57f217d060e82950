package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.lib.base.core.data.ContentRepository
import app.net.BaseObserver
import app.lib.base.core.util.CommonUtil

/**
 * Handles the response to a ReplyCommentAdapter reply and keeps that row's views so it can reset
 * them.
 */
class ReplyHelperCallback internal constructor(
    private val owner: ReplyCommentAdapter,
    private val editText: EditText,
    private val textView: TextView,
    private val view: View
) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        // Only code "0": toast, reset this row through resetReplyFrom, then flag
        // onEffectTraceSuccess2; other codes change nothing.
        when (t.code) {
            "0" -> {
                CommonUtil.showToast(t.msg)
                ReplyCommentAdapter.resetReplyFrom(owner, editText, textView, view)
                ContentRepository.onEffectTraceSuccess2.value = true
            }
        }
    }
}
