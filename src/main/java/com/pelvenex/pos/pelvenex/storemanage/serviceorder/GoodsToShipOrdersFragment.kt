/*
 * Lists orders from orderIndex, called with "3" and "13", in a paged RecyclerView, fetching page 1
 * at start. ServiceOrderLoadMoreListener raises page before each further request.
 * ServiceOrderCallback reads page to decide between replacing and appending, and writes the
 * results through getDataList and getAdapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import app.net.ApiClient
import app.order.events.EventHub
import app.util.request
import kotlinx.android.synthetic.main.fragment_service_order_sub.*

class GoodsToShipOrdersFragment : BaseLayoutFragment() {
    private val dataList = ArrayList<OrderIndexBean.DataBean>()
    private lateinit var mAdapter: OrderRefreshRvAdapter
    // Number of the last page asked for; ServiceOrderCallback reads it, so it must be raised
    // before loadOrders runs for a later page.
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_order_sub
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        // mAdapter is lateinit and assigned in initView; reaching these lines before that throws
        // UninitializedPropertyAccessException.
        EventHub.onOrderChoice.observe(this, OrderStatusObserverB(this))
        mAdapter.setOnItemClickListener(OrderItemClickListenerB(this))
        EventHub.orderSendSingle.observe(this, ReloadObserver(this))
        EventHub.orderConfirmPreGoodsSingle.observe(this, ReloadObserverB(this))
        mAdapter.setOnLoadMoreListener(ServiceOrderLoadMoreListener(this), rvServiceOrderSub)
    }

    override fun initView() {
        rvServiceOrderSub.layoutManager = LinearLayoutManager(context)
        mAdapter = OrderRefreshRvAdapter(dataList, 11, 3)
        rvServiceOrderSub.adapter = mAdapter
    }

    // The page argument only goes into the request; the page field is left as it is.
    fun loadOrders(page: Int = 1) {
        request(ApiClient.apiService.orderIndex("3", "13", page), ServiceOrderCallback(this))
    }

    fun getAdapter() = mAdapter

    fun getDataList(): ArrayList<OrderIndexBean.DataBean> = dataList
}
