/*
 * Shows the orders fetched with orderType "1" and status "2" in a paged RecyclerView list.
 * initView builds an OrderRefreshRvAdapter over list, initData requests page 1, and each response
 * goes to ServiceOrderAllCallback along with this fragment. initListener hands this fragment to
 * the observers of onOrderChoice, orderConfirmPreSingle and orderNeteSingle, and to the click and
 * load-more listeners.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.order.events.EventHub
import app.res.ViewIds
import app.util.logWarn
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class ServicePendingOrdersFragment : BaseLayoutFragment() {

    /**
     * Assigned in initView. initListener reads it, so it throws if initView has not run first.
     */
    internal lateinit var adapter: OrderRefreshRvAdapter
    internal val list = ArrayList<OrderIndexBean.DataBean>()
    /**
     * Starts at 1 and is not changed by requestOrders itself. It is shared with the listeners this
     * fragment creates.
     */
    internal var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_service_order_sub

    override fun initData() {
        requestOrders()
    }

    override fun initListener() {
        EventHub.onOrderChoice.observe(this, ServiceOrderAllObserver(this))
        adapter.onItemClickListener = ServiceOrderAllItemClickListener(this)
        EventHub.orderConfirmPreSingle.observe(this, ServiceOrderAllBooleanObserver(this))
        EventHub.orderNeteSingle.observe(this, ServiceOrderAllRefreshObserver(this))
        adapter.setOnLoadMoreListener(ServiceOrderAllLoadMoreListener(this), view?.findViewById(ViewIds.rvServiceOrderSub))
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).layoutManager = LinearLayoutManager(context)
        adapter = OrderRefreshRvAdapter(list, orderType = 11)
        view!!.findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).adapter = adapter
    }

    internal fun loadPage(nextPage: Int) { requestOrders(nextPage) }

    internal fun requestOrders(currPage: Int = 1) {
        logWarn("requestServer  currPage = $page")
        subscribe(
            ApiClient.apiService.orderIndex(orderType = "1", status = "2", page = currPage),
            ServiceOrderAllCallback(this)
        )
    }
}
