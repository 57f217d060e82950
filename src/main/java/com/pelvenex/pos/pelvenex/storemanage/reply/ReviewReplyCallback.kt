package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.lib.base.core.data.ContentRepository
import app.net.BaseObserver
import app.lib.base.core.util.CommonUtil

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
        // On code "0" the row is reset before onEffectTraceSuccess2 is flagged; other codes leave
        // the typed text and open box as they are.
        when (t.code) {
            "0" -> {
                CommonUtil.showToast(t.msg)
                ReviewAdapter.resetReplyBoxFrom(owner, editText, textView, view)
                ContentRepository.onEffectTraceSuccess2.value = true
            }
        }
    }
}
