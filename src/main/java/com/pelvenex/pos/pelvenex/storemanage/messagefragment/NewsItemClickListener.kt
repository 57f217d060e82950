/*
 * Opens InformationDetailActivity for a tapped news item.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.InformationDetailActivity

class NewsItemClickListener(private val fragment: NewsFragment) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // position indexes dataList directly, which works because MomentNewsAdapter was built over
        // that same list; news_id is passed on as a string.
        InformationDetailActivity
            .start(
                fragment.dataList[position].news_id.toString())
    }
}
