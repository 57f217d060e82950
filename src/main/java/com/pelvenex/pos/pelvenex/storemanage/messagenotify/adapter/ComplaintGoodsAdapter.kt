/*
 * Binds each goods entry of a complaint into a single-type row of
 * R.layout.item_rv_complaint_goods, showing its icon, name and price total.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class ComplaintGoodsAdapter(mDataList: List<ComplaintIndexBean.DataBean.GoodsInfoBean>) :
    BaseRecyclerAdapter<ComplaintIndexBean.DataBean.GoodsInfoBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_complaint_goods
    }

    /**
     * Every row uses view type 0, since this list has only one layout.
     */
    override fun getViewType(viewType: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: ComplaintIndexBean.DataBean.GoodsInfoBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.good_ico)
        holder.setText(R.id.tvTitle, bean.good_name)
        // The same price_total value feeds both the price and the total line, and the total line
        // always names exactly one service item.
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(bean.price_total.toString()))
        holder.setText(R.id.tvTotal, "共 1 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.price_total.toString()))
    }
}
