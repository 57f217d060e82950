/*
 * Handles item clicks from a BaseRecyclerAdapter but ignores the row: every click opens
 * CommentEffectTrackDetailActivity with the same fixed arguments.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity

class DefaultItemClickListener : BaseRecyclerAdapter.OnItemClickListener {


    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        CommentEffectTrackDetailActivity.launch("", false)
    }
}
