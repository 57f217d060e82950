/*
 * Shows a list of image strings in a RecyclerView, one item_rv_case_add_image row per string, all
 * of one view type.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class CaseAddImageAdapter(mDataList: List<String>) : BaseRecyclerAdapter<String>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_case_add_image
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        // Each string is handed to ImageLoader.setHolderImage for the row's sdv view.
        ImageLoader.setHolderImage(holder, R.id.sdv, bean)
    }
}
