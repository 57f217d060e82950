/*
 * Shows a list of image strings in the layout_sdv layout and opens the effect-track detail screen
 * when any image is tapped.
 */
package com.pelvenex.pos.pelvenex.common

import android.view.View
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity

class EffectTrackAdapter(mDataList: MutableList<String>, val trackId: Int, val showDetail: Boolean) :
    BaseRecyclerAdapter<String>(mDataList) {

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        ImageLoader.setHolderImage(holder, R.id.layoutSdv, bean)
        holder.getView<View>(R.id.layoutSdv).setOnClickListener {
            // The tapped position is not used: every image passes the same trackId, converted to
            // text, and the showDetail flag fixed at construction.
            CommentEffectTrackDetailActivity.launch(trackId.toString(), showDetail)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_sdv

    override fun getViewType(position: Int): Int = 0
}
