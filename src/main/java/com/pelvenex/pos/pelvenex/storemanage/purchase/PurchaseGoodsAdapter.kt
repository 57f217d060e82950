/*
 * Binds each purchased goods entry to one row of the order-detail item layout. Every row uses view
 * type 0, and a null image or name falls back to an empty string.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase

import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.purchase.bean.PurchaseIndexBean

/**
 * Purchased goods rows, drawn like the order detail's goods rows: image, name, cost price, count.
 */
class PurchaseGoodsAdapter(dataList: ArrayList<PurchaseIndexBean.DataBean.GoodsListBean>) :
    BaseRecyclerAdapter<PurchaseIndexBean.DataBean.GoodsListBean>(dataList) {

    override fun convert(holder: BaseViewHolder2, bean: PurchaseIndexBean.DataBean.GoodsListBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.goods_img ?: "")
        holder.setText(R.id.tvTitle, bean.goods_name ?: "")
        // The cost price is turned into a string and passed through MoneyUtils.fenToYuan before
        // the ¥ prefix is added.
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(bean.goods_cost_price.toString()))
        // A goods_num of 3 shows as x3.
        holder.setText(R.id.tvNum, "x" + bean.goods_num)
    }

    override fun getViewType(position: Int): Int = 0

    override fun getLayoutId(): Int = R.layout.item_rv_order_detail_inner
}
