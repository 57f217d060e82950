/*
 * Binds one entry of a dated income group: its time, the mobile value as text, and the amount
 * after MoneyUtils.fenToYuan with a "+" in front, using one layout and view type 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsIncomeRecordBean
import app.util.MoneyUtils

class CollectRecordInnerAdapter(mDataList: List<StatsIncomeRecordBean.DataBeanX.DataBean>) :
        BaseRecyclerAdapter<StatsIncomeRecordBean.DataBeanX.DataBean>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_coll_record_inner

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: StatsIncomeRecordBean.DataBeanX.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvDate, bean.stats_ctime)
        holder.setText(R.id.tvNum, bean.mobile.toString())
        // Unlike the outer row's total, no symbol is added here; the "+" is prepended outside the
        // formatter.
        holder.setText(R.id.tvMoney, "+" + MoneyUtils.fenToYuan(bean.amount.toString()))
    }
}
