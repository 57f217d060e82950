/*
 * Binds new-goods news entries into single-type rows of R.layout.item_rv_msg_new_goods, showing a
 * picture and the title only.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

class NewGoodsNewsAdapter(mDataList: List<NewsIndexBean.DataBean>) : BaseRecyclerAdapter<NewsIndexBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_msg_new_goods
    }

    override fun getViewType(viewType: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: NewsIndexBean.DataBean, viewType: Int, position: Int) {
        // Only the first picture is used. A null first entry becomes an empty string, and an empty
        // list leaves the image view untouched.
        if (!bean.pic.isEmpty()) {
            ImageLoader.loadHolderImage(holder, R.id.sdv, bean.pic[0] ?: "")
        }
        holder.setText(R.id.tvTitle, bean.title)
    }
}
