/*
 * Shows a list of image strings, one per row in the layout_sdv layout, and binds each image's view
 * to the same comment detail screen for the commentId given at construction.
 */
package com.pelvenex.pos.pelvenex.common

import android.view.View
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity

class CommentListAdapter(mDataList: MutableList<String>, val commentId: String) :
    BaseRecyclerAdapter<String>(mDataList) {

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        ImageLoader.setHolderImage(holder, R.id.layoutSdv, bean)
        // Every image opens the same detail, chosen by commentId rather than by the tapped image,
        // with reply = false.
        holder.getView<View>(R.id.layoutSdv).setOnClickListener {
            EvaluateDetailActivity.launch(commentId, reply = false)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_sdv

    /**
     * Every position returns view type 0, so all rows share the one layout from getLayoutId.
     */
    override fun getViewType(position: Int): Int = 0

}
