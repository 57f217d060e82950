/*
 * Shows one page-by-page list of orders in a RecyclerView, requesting them from orderIndex with
 * the fixed arguments "3" and "16" plus a page number. initView builds the adapter over the shared
 * list, and initData then asks for page 1. initListener hands this fragment to helper objects for
 * results, clicks, load-more and EventHub.onOrderChoice events.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.order.events.EventHub
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import kotlinx.android.synthetic.main.fragment_service_order_sub.*

class GoodsCancelledOrdersFragment : BaseLayoutFragment() {

    val list = ArrayList<OrderIndexBean.DataBean>()
    var page = 1
    // This is lateinit and initListener reads it, so initView must have run first or the access
    // throws.
    lateinit var adapter: OrderRefreshRvAdapter

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    fun loadOrders(pageIndex: Int = 1) {
        ApiClient.apiService.orderIndex("3", "16", pageIndex)
            .request(OrderDataCallbackD(this))
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, StatusObserverD(this))
        adapter.setOnItemClickListener(ItemClickListenerD(this))
        adapter.setOnLoadMoreListener(LoadMoreListenerD(this), rvServiceOrderSub)
    }

    override fun initView() {
        rvServiceOrderSub.layoutManager =
            LinearLayoutManager(requireContext())
        adapter = OrderRefreshRvAdapter(list, 3, 3)
        rvServiceOrderSub.adapter = adapter
    }
}
