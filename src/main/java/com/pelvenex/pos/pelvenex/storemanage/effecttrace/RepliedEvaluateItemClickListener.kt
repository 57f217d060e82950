/*
 * Opens EvaluateDetailActivity for a replied evaluation: the position indexes owner.evaluations,
 * the id goes as a string, and true is passed where the pending list passes false.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity

class RepliedEvaluateItemClickListener(private val owner: RepliedEvaluateFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        EvaluateDetailActivity.launch(owner.evaluations[position].id.toString(), true)
    }
}
