/*
 * Shows a paged list of orders in a RecyclerView, loaded from orderIndex with the fixed arguments
 * "3" and "12". The fragment passes itself to separate objects that handle event-hub updates, item
 * clicks, load-more requests and the network result. Its page counter, list and adapter are
 * internal so those objects can reach them. initListener attaches to the lateinit adapter, so it
 * must run after initView has created it.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.order.events.EventHub
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class GoodsToPickUpOrdersFragment : BaseLayoutFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_service_order_sub
    }

    override fun initData() {
        requestOrders()
    }

    /**
     * Never changed in this class; requestOrders uses its page argument, not this field.
     */
    internal var pageIndex = 1
    internal val dataList = ArrayList<OrderIndexBean.DataBean>()

    override fun initListener() {
        // 订单状态变化事件监听
        EventHub.onOrderChoice.observe(this, OrderStatusRefreshObserver(this))
        adapter.setOnItemClickListener(OrderStatusItemClickListener(this))
        // 刷新事件监听
        EventHub.orderSendSingle.observe(this, OrderStatusReloadObserver(this))
        adapter.setOnLoadMoreListener(
            OrderStatusLoadMoreListener(this),
            view?.findViewById(ViewIds.rvServiceOrderSub)
        )
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).apply {
            layoutManager = LinearLayoutManager(this@GoodsToPickUpOrdersFragment.context)
            // The adapter is stored on the fragment first so the listeners and helper objects can
            // reach it.
            this@GoodsToPickUpOrdersFragment.adapter = OrderRefreshRvAdapter(dataList, 11, 3)
            this.adapter = this@GoodsToPickUpOrdersFragment.adapter
        }
    }

    internal lateinit var adapter: OrderRefreshRvAdapter

    /**
     * page defaults to 1, so the bare call from initData fetches the first page.
     */
    internal fun requestOrders(page: Int = 1) {
        subscribe(
            call = ApiClient.apiService.orderIndex("3", "12", page),
            subscriber = OrderStatusCallback(fragment = this)
        )
    }

    fun requestPage(page: Int) {
        requestOrders(page = page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
