/*
 * Shows a list of image strings, one per row, in the refund row layout; every row has the same
 * type.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class RefundAdapter(mDataList: List<String>) : BaseRecyclerAdapter<String>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_refund
    override fun getViewType(position: Int): Int = 0
    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        // Each string is passed as the image source.
        ImageLoader.loadImage(holder, R.id.sdvGoods, bean)
    }
}
