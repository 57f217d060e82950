/*
 * Binds each order row. A non-scrolling nested list of the order's goods goes through
 * OrderGoodsAdapter. A BottomTagView is filled with tags that ShopViewHelper builds from the order
 * status and whether the dis type is 0, together with the order code and user id.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ShopViewHelper
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean
import com.pelvenex.pos.pelvenex.view.BottomTagView

class OrderListAdapter(private val activity: BaseActivity, dataList: List<OrderUserBean.DataBean.OrderListBean>) :
    BaseRecyclerAdapter<OrderUserBean.DataBean.OrderListBean>(dataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_vip_info_order
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: OrderUserBean.DataBean.OrderListBean, viewType: Int, position: Int) {
        val list = bean.goods_list
        bindInnerGoods(holder, list, bean)

        val bottomTagView = holder.getView(R.id.bottomTagView) as BottomTagView
        // order_status_all and order_dis_type are parsed with toInt, so non-numeric text throws
        // here. The last argument is true only when the dis type is 0.
        val innerTags = ShopViewHelper.mapOrderStatusCode(bean.order_status_all.toInt(), true, bean.order_dis_type.toInt() == 0)
        bottomTagView.bindTags(innerTags, bean.order_code, bean.user_id)
    }

    private fun bindInnerGoods(holder: BaseViewHolder2, list: MutableList<OrderUserBean.DataBean.OrderListBean.GoodsListBean>,
                               bean: OrderUserBean.DataBean.OrderListBean) {
        val recyclerView = holder.getView(R.id.rvInnerItem) as RecyclerView

        // A new layout manager and inner adapter are created on every bind. Vertical scrolling is
        // disabled, so the inner list never consumes vertical scroll gestures.
        recyclerView.layoutManager = object : LinearLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The inner adapter receives goods_list as is, and this dis type picks its summary
        // wording.
        val disType = bean.order_dis_type.toInt()
        recyclerView.adapter = OrderGoodsAdapter(list, disType)
    }
}
