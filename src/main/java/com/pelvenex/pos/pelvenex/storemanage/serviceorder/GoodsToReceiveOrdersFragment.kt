/*
 * Lists orders fetched from orderIndex with orderType "3" and status "14" in a RecyclerView, page
 * by page. initView binds orderAdapter to orderList, initData requests page 1, and initListener
 * attaches a status observer, an item click listener, RefreshObserver and LoadMoreListener.
 * pageNum carries the paging state: LoadMoreListener and RefreshObserver set it before asking for
 * a page, and OrderDataCallback reads it to replace or append and lowers it after a failure.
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

class GoodsToReceiveOrdersFragment : BaseLayoutFragment() {

    /**
     * Set only in initView; initListener reads it, so initView has to run first.
     */
    lateinit var orderAdapter: OrderRefreshRvAdapter
    val orderList = ArrayList<OrderIndexBean.DataBean>()
    var pageNum = 1

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).layoutManager =
            LinearLayoutManager(context)
        orderAdapter = OrderRefreshRvAdapter(orderList, 11, 3)
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).adapter = orderAdapter
    }

    override fun initData() {
        requestPage(1)
    }

    override fun initListener() {
        // onOrderChoice is also observed by the other order fragments. Each observer acts only on
        // its own value.
        EventHub.onOrderChoice.observe(this, ServiceOrderStatusObserver(this))
        orderAdapter.setOnItemClickListener(ServiceOrderItemClickListener(this))
        // Any orderSendSingle event reloads from page 1 through RefreshObserver.
        EventHub.orderSendSingle.observe(this, RefreshObserver(this))
        orderAdapter.setOnLoadMoreListener(
            LoadMoreListener(this),
            requireView().findViewById(ViewIds.rvServiceOrderSub)
        )
    }

    /**
     * Callers set pageNum to page first, because OrderDataCallback branches on pageNum rather than
     * on page.
     */
    fun requestPage(page: Int) {
        requestData(
            ApiClient.apiService.orderIndex(
                orderType = "3",
                status = "14",
                page = page
            ),
            OrderDataCallback(this)
        )
    }

    fun loadPage(page: Int) {
        requestPage(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
