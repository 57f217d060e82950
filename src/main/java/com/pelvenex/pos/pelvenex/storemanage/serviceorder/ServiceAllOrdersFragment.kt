/*
 * Shows a paged order list that orderIndex returns for orderType "1" and status "0". initData,
 * ServiceOrderListLoadMoreListener and SubFragmentRefreshObserver trigger requests.
 * ServiceOrderListCallback applies each page to orderList and the adapter, and
 * ServiceOrderListItemClickListener opens the tapped order.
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

class ServiceAllOrdersFragment: BaseLayoutFragment() {
    override fun getLayoutId() = R.layout.fragment_service_order_sub

    lateinit var adapter: OrderRefreshRvAdapter
    val orderList = ArrayList<OrderIndexBean.DataBean>()
    // Read by ServiceOrderListCallback to decide replace or append, and stepped back by it on
    // error.
    var pageIndex = 1

    // Public entry for the load-more listener, since loadOrders is private.
    fun loadPage(pageIndex:Int){
        loadOrders(pageIndex)
    }
    private fun loadOrders(pageIndex: Int = 1) {
        ApiClient.apiService.orderIndex(orderType = "1", status = "0", page = pageIndex).subscribeIoMain(ServiceOrderListCallback(this))
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, SubFragmentRefreshObserver(this))

        adapter.onItemClickListener = ServiceOrderListItemClickListener(this)

        // Needs adapter, which only initView assigns.
        adapter.setOnLoadMoreListener(ServiceOrderListLoadMoreListener(this),rvServiceOrderSub)

    }

    override fun initView() {
        rvServiceOrderSub.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderRefreshRvAdapter(orderList, 1)
        rvServiceOrderSub.adapter = adapter


    }

}
