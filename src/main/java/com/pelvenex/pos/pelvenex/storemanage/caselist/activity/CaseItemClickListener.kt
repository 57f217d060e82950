/*
 * Opens CaseDetailActivity for the tapped row of the case list.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**
 * 案例列表条目的点击事件
 */
class CaseItemClickListener(private val activity: CaseActivity) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {

        // The position indexes activity.caseList directly, so the rows must come from that list,
        // and cases_id is passed on as a string.
        CaseDetailActivity.start(activity.caseList[position].cases_id.toString())

    }
}
