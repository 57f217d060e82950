/*
 * Opens CommentEffectTrackDetailActivity for a tapped row: the position indexes the owner's items
 * list, and that entry's id is passed as a string together with false.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity

class EffectTraceItemClickListener(private val owner: PendingEffectTraceFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        CommentEffectTrackDetailActivity.launch(owner.items[position].id.toString(), false)
    }
}
