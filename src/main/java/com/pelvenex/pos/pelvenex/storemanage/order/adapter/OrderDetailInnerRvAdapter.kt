/*
 * Binds each goods line of an order detail: the image, the title, the quantity behind an x, and
 * the cost price passed through MoneyUtils.fenToYuan behind a ¥ sign.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderInfoBean

class OrderDetailInnerRvAdapter(dataList: List<OrderInfoBean.DataBean.GoodsListBean>) : BaseRecyclerAdapter<OrderInfoBean.DataBean.GoodsListBean>(dataList) {


    override fun convert(holder: BaseViewHolder2, bean: OrderInfoBean.DataBean.GoodsListBean, viewType: Int, position: Int) {
        val goods_img = bean.goods_img

        // A null image address becomes an empty string before it reaches ImageLoader.
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, goods_img ?: "")
        holder.setText(R.id.tvTitle, bean.goods_name)
        holder.setText(R.id.tvTitle, bean.goods_name)
        //价格添加的人民币
        val goods_cost_price = bean.goods_cost_price
        // A null cost price is likewise passed on as an empty string.
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(goods_cost_price ?: ""))
        holder.setText(R.id.tvNum, "x" + bean.goods_num)
    }

    override fun getViewType(position: Int): Int = 0
    override fun getLayoutId(): Int = R.layout.item_rv_order_detail_inner
}
