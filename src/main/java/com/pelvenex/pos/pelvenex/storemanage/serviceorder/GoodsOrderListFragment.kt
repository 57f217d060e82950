/*
 * Lists goods orders page by page in a RecyclerView. initData requests page 1,
 * GoodsOrderLoadMoreListener raises page and requests the next one, and GoodsOrderDataCallback
 * writes the results into list and adapter. Both of those classes read page to decide between
 * replacing and appending.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.GoodsOrderRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2
import kotlinx.android.synthetic.main.layout_recyclerview.*

/**
 * 订单管理页 子页面
 */
class GoodsOrderListFragment : BaseLayoutFragment() {

    val list = ArrayList<OrderIndexBean2.DataBean>()
    var page = 1
    // This is lateinit and set in initView, so initListener must run after it or the access
    // throws.
    lateinit var adapter: GoodsOrderRvAdapter

    override fun getLayoutId(): Int = R.layout.layout_recyclerview

    // pageIndex only goes into the request; the page field is kept up to date by the load-more
    // listener.
    fun loadOrders(pageIndex: Int = 1) {
        ApiClient.apiService.orderIndexWithoutStatus("2", pageIndex)
            .request(GoodsOrderDataCallback(this))
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        adapter.setOnItemClickListener(GoodsOrderItemClickListener(this))
        adapter.setOnLoadMoreListener(GoodsOrderLoadMoreListener(this), layoutRv)
    }

    override fun initView() {
        /**
         * 垂直列表
         */
        layoutRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = GoodsOrderRvAdapter(list, 11, 1)
        layoutRv.adapter = adapter
    }
}
