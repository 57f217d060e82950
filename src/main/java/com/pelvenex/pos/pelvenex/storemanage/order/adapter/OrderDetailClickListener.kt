/*
 * Opens the detail screen for one order when its row is clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

//点击跳转 使用参数 bean
class OrderDetailClickListener(private val bean: OrderIndexBean.DataBean) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // The order is put into the shared repository before the activity starts.
        OrderStateHolder.OrderRepository.setOrderData(bean)
        // order_status_all is parsed as an Int, which throws if it is not numeric, and mapped to
        // the type passed to the screen.
        val type = ShopViewHelper.mapOrderStatusCode(bean.order_status_all.toInt())
        val code = bean.order_code
        OrderDetailView1Activity.start(type, code)
    }
}
