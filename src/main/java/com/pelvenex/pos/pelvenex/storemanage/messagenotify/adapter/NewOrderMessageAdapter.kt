/*
 * Binds new-order messages into single-type rows of R.layout.item_rv_msg_order, showing the goods
 * image, the message content as title and the created_at text as date.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.MessageNewOrderBean

class NewOrderMessageAdapter(mDataList: List<MessageNewOrderBean.DataBean>) : BaseRecyclerAdapter<MessageNewOrderBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_msg_order
    }

    override fun getViewType(viewType: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: MessageNewOrderBean.DataBean, viewType: Int, position: Int) {
        // goods_img is handed to ImageLoader as is, with no empty or null check here.
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.goods_img)
        holder.setText(R.id.tvTitle, bean.content)
        holder.setText(R.id.tvDate, bean.created_at)
    }
}
