/*
 * Lists orders fetched from orderIndex with orderType "1" and status "6" in a RecyclerView.
 * initView binds orderAdapter to orderList, initData requests page 1, and initListener registers
 * OrderListStatusObserver, OrderListItemClickListener and OrderListLoadMoreListener. Each request
 * hands its reply to a new OrderListCallback. pageNum starts at 1, and requestPage never changes
 * it.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import app.net.ApiClient
import app.order.events.EventHub
import app.res.ViewIds
import app.util.requestData

class ServiceRefundOrdersFragment : BaseLayoutFragment() {

    /**
     * Set only in initView; initListener calls it, so initView must run first.
     */
    lateinit var orderAdapter: OrderRefreshRvAdapter
    val orderList = ArrayList<OrderIndexBean.DataBean>()
    var pageNum = 1

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).layoutManager =
            LinearLayoutManager(context)
        orderAdapter = OrderRefreshRvAdapter(orderList, 3)
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).adapter = orderAdapter
    }

    override fun initData() {
        requestPage(1)
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, OrderListStatusObserver(this))
        orderAdapter.setOnItemClickListener(OrderListItemClickListener(this))
        orderAdapter.setOnLoadMoreListener(
            OrderListLoadMoreListener(this),
            requireView().findViewById(ViewIds.rvServiceOrderSub)
        )
    }

    /**
     * Sends the page number as given and leaves pageNum for the caller to keep in step.
     */
    fun requestPage(page: Int) {
        requestData(
            ApiClient.apiService.orderIndex(
                orderType = "1",
                status = "6",
                page = page
            ),
            OrderListCallback(this)
        )
    }

    fun loadPage(page: Int) {
        requestPage(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
