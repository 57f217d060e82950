/*
 * Opens the inner detail screen for a tapped row, passing that row's id as a string and the
 * activity's reply value; position indexes effectList directly.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class CommentEffectTrackItemClickListener(private val activity: CommentEffectTrackDetailActivity) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        val item = activity.effectList[position]

        CommentEffectTrackDetailInnerActivity.launch(item.id.toString(), activity.reply)

    }

}
