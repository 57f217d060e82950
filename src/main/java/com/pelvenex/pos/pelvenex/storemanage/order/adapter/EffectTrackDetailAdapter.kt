/*
 * Shows each string of the list as the tvContent text of one item_rv_effect_track_detail row, and
 * every row uses view type 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class EffectTrackDetailAdapter(dataList: MutableList<String>) : BaseRecyclerAdapter<String>(dataList) {
    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        holder.setText(R.id.tvContent, bean)
    }

    override fun getViewType(position: Int): Int = 0
    override fun getLayoutId(): Int = R.layout.item_rv_effect_track_detail
}
