/*
 * Shows a list of image strings in item_rv_case_add_image rows of a single view type, loading each
 * through ImageLoader.loadFileImage.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import app.util.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class CaseImageAdapterE(mDataList: List<String>) : BaseRecyclerAdapter<String>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_case_add_image
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        // The row's sdv view is cast to SimpleDraweeView, so the cast throws a ClassCastException
        // if the layout holds another view type there.
        ImageLoader.loadFileImage(holder.getView(R.id.sdv) as SimpleDraweeView, bean)
    }
}
