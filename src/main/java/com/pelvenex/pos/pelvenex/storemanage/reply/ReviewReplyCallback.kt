package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.order.events.EventHub
import app.net.BaseObserver
import app.util.showToast

/**
 * Handles the response to ReviewAdapter's reply and keeps that row's views so it can close them.
 */
class ReviewReplyCallback internal constructor(
    private val owner: ReviewAdapter,
    private val editText: EditText,
    private val textView: TextView,
    private val view: View
) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        // On code "0" the row is reset before onEffectTraceSuccess is flagged; other codes leave
        // the typed text and open box as they are.
        when (t.code) {
            "0" -> {
                showToast(t.msg)
                ReviewAdapter.resetReplyBoxFrom(owner, editText, textView, view)
                EventHub.onEffectTraceSuccess.value = true
            }
        }
    }
}
