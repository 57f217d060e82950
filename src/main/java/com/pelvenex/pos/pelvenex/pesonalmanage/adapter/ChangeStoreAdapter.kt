package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**切换门店列表*/
class ChangeStoreAdapter(mDataList: MutableList<String>) : BaseRecyclerAdapter<String>(mDataList) {
    override val layoutId: Int
        get() = R.layout.item_rv_change_store

    /**
     * Each item is a plain string shown as is.
     */
    override fun convert(holder: BaseViewHolder2, bean: String, position: Int, type: Int) {
        holder.setText(R.id.tv,bean)
    }

    /**
     * Single layout, every row type 0.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

}
