/*
 * Shows a paged order list that orderIndex returns for orderType "3" and status "0". Requests
 * start in initData, in ServiceOrderStatusLoadMoreListener and in ServiceOrderStatusObserver2.
 * ServiceOrderStatusCallback then replaces or extends orderList. Taps go to
 * ServiceOrderStatusItemClickListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.order.events.EventHub
import app.util.subscribeIoMain
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import kotlinx.android.synthetic.main.fragment_service_order_sub.*

class GoodsAllOrdersFragment: BaseLayoutFragment() {
    override fun getLayoutId() = R.layout.fragment_service_order_sub

    lateinit var adapter: OrderRefreshRvAdapter
    val orderList = ArrayList<OrderIndexBean.DataBean>()
    // Page of the response in flight. The callback reads this field to choose between replace (1)
    // and append, so callers set it before requesting.
    var pageIndex = 1

    fun  loadPage(pageIndex:Int){
        loadOrders(pageIndex)
    }
    // The parameter picks the page sent. The default of 1 matches the field's starting value.
    fun loadOrders(pageIndex:Int = 1){
        ApiClient.apiService.orderIndex(orderType = "3", status = "0", page = pageIndex).subscribeIoMain(ServiceOrderStatusCallback(this))
    }
    override fun initData() {
        loadOrders()

    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, ServiceOrderStatusObserver2(this))

        adapter.onItemClickListener = ServiceOrderStatusItemClickListener(this)

        // adapter is lateinit and assigned only in initView, so that must run before this.
        adapter.setOnLoadMoreListener(ServiceOrderStatusLoadMoreListener(this),rvServiceOrderSub)
    }

    override fun initView() {
        rvServiceOrderSub.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderRefreshRvAdapter(orderList, 1, 3)
        rvServiceOrderSub.adapter = adapter
    }

}
