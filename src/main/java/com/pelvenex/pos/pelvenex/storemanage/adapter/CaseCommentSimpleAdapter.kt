/*
 * Shows a list of image strings in a RecyclerView, one item_rv_case_com row per string, all of one
 * view type.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class CaseCommentSimpleAdapter(mDataList: List<String>) : BaseRecyclerAdapter<String>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_case_com
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        // Each string goes to ImageLoader.loadHolderImage for the row's sdv view.
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean)
    }
}
