package com.pelvenex.pos.pelvenex.common

import android.view.View
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import app.util.ImageLoader

/**
 * 图片列表
 */
class SdvListAdapter(mDataList: List<String>,val type: Int,val clickable:Boolean) : BaseRecyclerAdapter<String>(mDataList) {

    /**
     * Every item uses the same layout_sdv layout, so a single view type is enough.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_sdv
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        ImageLoader.setHolderImage(holder , R.id.layoutSdv , bean)
        // A new InnerTrackClickListener is set on each bind and replaces the one left by the previous
        // item in a recycled view.
        holder.getView<View>(R.id.layoutSdv).setOnClickListener(InnerTrackClickListener(this))
    }
}
