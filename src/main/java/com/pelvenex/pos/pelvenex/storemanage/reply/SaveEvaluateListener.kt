/*
 * Forwards a click to EvaluateListAdapter.sendReviewReply for the item captured at bind time; the
 * text sent comes from the adapter's replyText.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse.CustomerEvalBean

internal class SaveEvaluateListener(
    private val adapter: EvaluateListAdapter,
    private val item: CustomerEvalBean,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        adapter.sendReviewReply(item)
    }
}
