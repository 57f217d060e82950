/*
 * Binds notice news entries into single-type rows of R.layout.item_rv_msg_notice, showing only the
 * title and date, with no image.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import app.util.DateUtil
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

class NoticeNewsAdapter(mDataList: List<NewsIndexBean.DataBean>) : BaseRecyclerAdapter<NewsIndexBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_msg_notice
    }

    override fun getViewType(viewType: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: NewsIndexBean.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvTitle, bean.title)
        // Unlike the other news rows, the creation time passes through DateUtil.normalizeDate
        // before it is displayed.
        holder.setText(R.id.tvDate, DateUtil.normalizeDate(bean.create_time))
    }
}
