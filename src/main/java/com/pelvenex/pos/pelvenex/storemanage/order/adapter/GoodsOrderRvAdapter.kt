/*
 * Binds each order into item_rv_goods_order_sub with the buyer avatar, name, creation date and
 * status name. Below these sits a nested list of the order's goods, drawn by
 * GoodsOrderInnerRvAdapter, which adds the summary line under the last goods row.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2

class GoodsOrderRvAdapter(data: List<OrderIndexBean2.DataBean>,
                          private val orderType: Int,//订单类型
                          private val orderMode: Int  //订单显示模式
) : BaseQuickAdapter<OrderIndexBean2.DataBean, BaseViewHolder>(R.layout.item_rv_goods_order_sub, data) {
    override fun convert(holder: BaseViewHolder, bean: OrderIndexBean2.DataBean) {

        val order_user_avatar = bean.order_user_avatar
        // A null avatar address becomes an empty string before it reaches ImageLoader.
        ImageLoader.loadHolderImageSized(holder, R.id.sdv, order_user_avatar ?: "")
        // setText returns the holder, so the three texts are chained on it.
        holder.setText(R.id.tvUserName, bean.order_user_name)
                .setText(R.id.tvDate, bean.order_ctime)
                .setText(R.id.tvStatus, bean.order_status_name)

        //内部子订单列表信息
        val goods_list = bean.goods_list
        setInnerRv(holder, goods_list)

    }

    private fun setInnerRv(holder: BaseViewHolder, list: List<OrderIndexBean2.DataBean.GoodsListBean>) {
        val rvInnerItem = holder.getView<RecyclerView>(R.id.rvInnerItem)
        // Vertical scrolling is turned off so the inner list does not scroll by itself inside the
        // outer row. A new layout manager and adapter replace the recycled row's on every bind.
        rvInnerItem.layoutManager = object : LinearLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean = false
        }

        val goodsOrderInnerAdapter = GoodsOrderInnerRvAdapter(list)
        rvInnerItem.adapter = goodsOrderInnerAdapter
    }


}
