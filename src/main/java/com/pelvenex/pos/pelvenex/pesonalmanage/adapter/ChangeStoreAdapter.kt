package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**切换门店列表*/
class ChangeStoreAdapter(mDataList: MutableList<String>) : BaseRecyclerAdapter<String>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_change_store

    /**
     * The list starts folded (no rows); showItems unfolds it and the next call folds it again.
     */
    private var expanded = false

    fun showItems() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (expanded) super.getItemCount() else 0

    /**
     * Each item is a plain string shown as is.
     */
    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        holder.setText(R.id.tv,bean)
    }

    /**
     * Single layout, every row type 0.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

}
