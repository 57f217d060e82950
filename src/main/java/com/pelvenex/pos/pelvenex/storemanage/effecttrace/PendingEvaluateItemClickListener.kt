/*
 * Opens EvaluateDetailActivity for the tapped pending evaluation, indexing owner.evaluations by
 * adapter position and passing false where the replied list passes true.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity

class PendingEvaluateItemClickListener(private val owner: PendingEvaluateFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        EvaluateDetailActivity.launch(owner.evaluations[position].id.toString(), false)
    }
}
