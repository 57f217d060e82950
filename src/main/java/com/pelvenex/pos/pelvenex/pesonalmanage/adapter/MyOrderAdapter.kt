/*
 * Each order row holds its own nested list: convert passes the row's inner items to a new
 * MyOrderItemAdapter, shown in a vertical list that cannot scroll by itself.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**我的订单*/
class MyOrderAdapter(mDataList: List<OrderMyBean.DataBeanX>) :
        BaseRecyclerAdapter<OrderMyBean.DataBeanX>(mDataList) {
    override fun convert(holder: BaseViewHolder2, bean: OrderMyBean.DataBeanX, viewType: Int, position: Int) {
        bindInnerItems(holder, bean.data)
    }

    private fun bindInnerItems(holder: BaseViewHolder2, dataList: MutableList<OrderMyBean.DataBeanX.DataBean>) {

        val rvInner = holder.getView(R.id.rvInnerItem) as RecyclerView
        // With vertical scrolling turned off, the inner list does not take scroll gestures, and
        // the outer list handles them.
        rvInner.layoutManager = object : LinearLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A new layout manager and adapter are set on every bind, so a recycled row shows only the
        // current order's items.
        rvInner.adapter = MyOrderItemAdapter(dataList)
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun getLayoutId(): Int = R.layout.item_rv_my_order
}
