/*
 * Lists shops from the online sale rank data with their name and a "+" amount, under one layout
 * and view type 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean

class DistributeIncomeAdapter(mDataList: List<StatsOnlineSaleRankBean.DataBean>) :
    BaseRecyclerAdapter<StatsOnlineSaleRankBean.DataBean>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_distribute_income

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: StatsOnlineSaleRankBean.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvName, bean.shop_name)
        // amount is concatenated as it arrives, with no MoneyUtils formatting, unlike the income
        // and withdraw lists.
        holder.setText(R.id.tvMoney, "+" + bean.amount)
    }
}
