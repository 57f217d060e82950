/*
 * Shows the online sale ranking: each row has the shop image, a rank number taken from the row's
 * position rather than any bean field, and the shop name, with one layout and view type 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import app.util.ImageLoader

class OnlineSaleRankAdapter(mDataList: List<StatsOnlineSaleRankBean.DataBean>) :
        BaseRecyclerAdapter<StatsOnlineSaleRankBean.DataBean>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_online_rank

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: StatsOnlineSaleRankBean.DataBean, viewType: Int, position: Int) {
        // A null image or name is replaced by an empty string before binding.
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.shop_account_img ?: "")
        // The rank is position + 1, so position 0 shows "1".
        holder.setText(R.id.tvRankNum, (position + 1).toString())
        holder.setText(R.id.tvCityStoreName, bean.shop_name ?: "")
    }
}
