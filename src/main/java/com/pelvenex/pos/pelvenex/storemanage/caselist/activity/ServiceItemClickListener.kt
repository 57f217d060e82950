/*
 * Marks a tapped service row as checked and redraws only that row.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**
 * 选择服务点击事件
 */
class ServiceItemClickListener(private val activity: SelectServiceActivityOnlyForCase) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // A tap only ever sets isChecked to true, so tapping a row again leaves it checked.
        activity.mList[position].isChecked=true
        activity.selectedServiceRvAdapter.notifyItemChanged(position)
    }
}
