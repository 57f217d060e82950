/*
 * Shows a paged list of orders loaded from orderIndex with the fixed arguments "1" and "5". It
 * reloads from the first page when onOrderChoice emits "13". Events, clicks, load-more requests
 * and the network result are all handled by inline objects that share the private pageIndex,
 * dataList and adapter. The response handler reads pageIndex, not its page argument, to choose
 * between replacing and appending. So every request must set pageIndex to the page it fetches.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.net.BaseObserver
import app.order.events.EventHub
import app.util.ShopViewHelper
import app.util.subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class ServiceEvaluatedOrdersFragment : BaseLayoutFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_service_order_sub
    }


    override fun initData() {
        requestOrders()
    }

    private var pageIndex = 1
    private val dataList = ArrayList<OrderIndexBean.DataBean>()

    override fun initListener() {
        // 订单状态变化事件监听
        EventHub.onOrderChoice.observe(this, Observer { status ->
            if (status == "13") {
                // Reset first because onSuccessData checks pageIndex to decide whether to replace
                // the list.
                pageIndex = 1 // 重置页码
                requestOrders( )
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val orderStatus = dataList[position].order_status_all
                val storeOrderStatus =
                    ShopViewHelper.mapOrderStatusCode(orderStatus.toInt())
                OrderDetailView1Activity.start(storeOrderStatus, dataList[position].order_code)
            }
        })
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Advanced before the request: from page 1 this asks for page 2, and the response
                // is appended because pageIndex is no longer 1.
                pageIndex++
                requestOrders(pageIndex)
            }
        }, view?.findViewById(ViewIds.rvServiceOrderSub))
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvServiceOrderSub).apply {
            layoutManager = LinearLayoutManager(this@ServiceEvaluatedOrdersFragment.context)
            // Inside apply, an unqualified adapter would mean RecyclerView.adapter, so the
            // fragment field is set through this@.
            this@ServiceEvaluatedOrdersFragment.adapter = OrderRefreshRvAdapter(dataList, 1)
            this.adapter = this@ServiceEvaluatedOrdersFragment.adapter
        }
    }

    private lateinit var adapter: OrderRefreshRvAdapter

    private fun requestOrders(page: Int = 1) {
            subscribe(
                call = ApiClient.apiService.orderIndex("1", "5", page),
                subscriber = object : BaseObserver<OrderIndexBean>() {
                    override fun onSuccessData(t: OrderIndexBean) {
                        //对获得的数据进行处理
                        if (t.data.isNotEmpty()) {
                            // Page 1 replaces the list's contents in place. Later pages go through
                            // addData, and loadMoreComplete marks that load as finished.
                            if (pageIndex == 1) {
                                ShopViewHelper.fillOrderGoods(t.data)
                                dataList.clear()
                                dataList.addAll(t.data)
                            } else {
                                ShopViewHelper.fillOrderGoods(t.data)
                                adapter.apply {
                                    addData(t.data)
                                    loadMoreComplete()
                                }
                            }
                        } else {
                            // An empty result ends paging through loadMoreEnd. On page 1 it also
                            // empties the list, so a reload with no results shows no rows.
                            if (pageIndex == 1) {
                                dataList.clear() // 清空原有数据
                            }
                            adapter.loadMoreEnd(false)
                        }
                        // Runs on every success path. After a first-page replace it is the only
                        // refresh, since dataList was changed directly.
                        adapter.notifyDataSetChanged()
                    }
                }
            )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
