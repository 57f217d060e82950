/*
 * Shows one paged list of orders in a RecyclerView. Page 1 is requested on initData.
 * OrderAllLoadMoreListener raises page and calls loadPage for more rows, and the two observers set
 * page back to 1 and reload. OrderAllCallback reads page to replace or append rows in list.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.order.events.EventHub
import app.res.ViewIds
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * Order tab for operation_status "1", status "1". It reloads on "12" from onOrderChoice and on
 * true from onOrderGetMoney.
 */
class ServiceUnpaidOrdersFragment : BaseLayoutFragment() {

    internal lateinit var adapter: OrderRefreshRvAdapter
    internal val list = ArrayList<OrderIndexBean.DataBean>()
    /**
     * Shared with the listeners and OrderAllCallback. It must equal the page last requested, so 1
     * means the next response replaces list.
     */
    internal var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    override fun initData() {
        requestOrders()
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, OrderAllRefreshObserver(this))
        EventHub.onOrderGetMoney.observe(this, OrderAllReloadObserver(this))

        adapter.onItemClickListener = OrderAllItemClickListener(this)
        adapter.setOnLoadMoreListener(OrderAllLoadMoreListener(this), view?.findViewById(ViewIds.rvServiceOrderSub))
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).layoutManager = LinearLayoutManager(context)
        adapter = OrderRefreshRvAdapter(list, orderType = 12)
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).adapter = adapter
    }

    internal fun loadPage(nextPage: Int) { requestOrders(nextPage) }

    /**
     * currPage defaults to 1 and only goes into the request; page is left for callers to set.
     */
    internal fun requestOrders(currPage: Int = 1) {
        subscribe(
            ApiClient.apiService.orderIndex(
                orderType = "1",
                status = "1",
                page = currPage
            ),
            OrderAllCallback(this)
        )
    }
}
