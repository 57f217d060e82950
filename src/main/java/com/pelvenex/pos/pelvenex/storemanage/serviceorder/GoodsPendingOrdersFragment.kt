/*
 * Shows the orders fetched with orderType "3" and status "11" in a paged RecyclerView list.
 * initView builds the adapter over list, and initData requests page 1. OrderPendingCallback then
 * puts each response into list, using page to choose between replacing and appending. Listeners
 * made in initListener get this fragment, so they can reach its state.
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

class GoodsPendingOrdersFragment : BaseLayoutFragment() {

    /**
     * Assigned in initView and read in initListener, so initView must run first.
     */
    internal lateinit var adapter: OrderRefreshRvAdapter
    internal val list = ArrayList<OrderIndexBean.DataBean>()
    internal var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    override fun initData() {
        requestOrders()
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, ServicePageObserver(this))
        adapter.onItemClickListener = ServicePageItemClickListener(this)
        EventHub.orderConfirmPreGoodsSingle.observe(this, ServicePageRefreshObserver(this))
        adapter.setOnLoadMoreListener(ServicePageLoadMoreListener(this), view?.findViewById(ViewIds.rvServiceOrderSub))
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).layoutManager = LinearLayoutManager(context)
        adapter = OrderRefreshRvAdapter(list, orderType = 11, orderMode = 3)
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).adapter = adapter
    }

    internal fun loadPage(nextPage: Int) { requestOrders(nextPage) }

    /**
     * Does not touch page. Callers set page to currPage beforehand, because OrderPendingCallback
     * reads page to decide whether to replace or append.
     */
    internal fun requestOrders(currPage: Int = 1) {
        subscribe(
            ApiClient.apiService.orderIndex(
                orderType = "3",
                status = "11",
                page = currPage
            ),
            OrderPendingCallback(this)
        )
    }
}
