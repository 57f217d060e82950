/*
 * Shows image strings in the layout_sdv layout with one view type, and gives each image the shared
 * ItemClickListener, which only logs.
 */
package com.pelvenex.pos.pelvenex.common

import android.view.View
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class StringItemAdapter(mDataList: MutableList<String>, private val selectedPosition: Int = -1, private val clickable: Boolean = false) :
        BaseRecyclerAdapter<String>(mDataList) {

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        ImageLoader.setHolderImage(holder, R.id.layoutSdv, bean)
        // The same listener object serves every row, so a click carries no per-row data.
        holder.getView<View>(R.id.layoutSdv).setOnClickListener(ItemClickListener)
    }

    override fun getLayoutId(): Int = R.layout.layout_sdv

    override fun getViewType(position: Int): Int = 0

}
