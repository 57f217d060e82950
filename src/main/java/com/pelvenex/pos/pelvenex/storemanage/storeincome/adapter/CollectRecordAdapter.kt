/*
 * Shows income records grouped by date: each outer row shows a date, a count and a total formatted
 * by MoneyUtils, and holds its own RecyclerView that CollectRecordInnerAdapter fills with that
 * group's entries. Every row uses one layout and view type 0, and the inner list is set up again
 * each time convert runs.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsIncomeRecordBean
import app.util.MoneyUtils

class CollectRecordAdapter(mDataList: List<StatsIncomeRecordBean.DataBeanX>) :
    BaseRecyclerAdapter<StatsIncomeRecordBean.DataBeanX>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_coll_record

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: StatsIncomeRecordBean.DataBeanX, viewType: Int, position: Int) {
        holder.setText(R.id.tvDate, bean.date)
        holder.setText(R.id.tvNum, bean.count.toString())
        holder.setText(R.id.tvMoney, MoneyUtils.fenToYuanWithSymbol(bean.total.toString()))
        bindInnerItems(holder, bean.data)
    }

    /**
     * Creates a fresh layout manager and CollectRecordInnerAdapter each time a row is bound, so a
     * recycled holder shows the new group's entries rather than the previous one's.
     */
    private fun bindInnerItems(holder: BaseViewHolder2, list: List<StatsIncomeRecordBean.DataBeanX.DataBean>) {
        val rvInnerItem = holder.getView(R.id.rvInnerItem) as RecyclerView
        // The inner list does not scroll on its own.
        rvInnerItem.layoutManager = object : LinearLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvInnerItem.adapter = CollectRecordInnerAdapter(list)
    }
}
