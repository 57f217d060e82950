/*
 * Sends the adapter's current replyText as a reply to one comment, sending its cases_comment_id as
 * a string, and subscribes a SaveCommentCallback to the result.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View
import app.net.ApiClient
import app.util.logVerbose
import app.util.subscribeIoMain
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCommentIndexBean

internal class SaveCommentClickListener(
    private val adapter: CaseCommentManageAdapter,
    private val bean: CaseCommentIndexBean.DataBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Blank text, whether empty or only spaces such as "  ", is logged and nothing is sent.
        if (adapter.replyText.isBlank()) {
            logVerbose("内容不能为空")
        } else {
            ApiClient.apiService.replyCaseComment(
                bean.cases_comment_id.toString(), adapter.replyText
            )
                .subscribeIoMain(SaveCommentCallback())
        }
    }
}
