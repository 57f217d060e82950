/*
 * Searches orders by keyword. The keyword and page index live on the activity, loadOrders sends
 * them to orderIndexSearch, and OrderListCallback handles the reply for the orders list the
 * adapter was built around. The listener objects made in initListener receive this activity. The
 * companion forwards to its private members, so code outside the class can read and set the
 * keyword, page index, handler, runnable, orders and adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.StatusBarHelper
import app.util.getColorRes
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import kotlinx.android.synthetic.main.activity_order_search.*

class GoodsOrderSearchActivity : BaseTitleActivity() {

    private lateinit var mAdapter: OrderRefreshRvAdapter
    private val searchHandler = NoLeakHandler()
    private val searchRunnable = SearchRequestRunnable(this)
    private val orders = ArrayList<OrderIndexBean.DataBean>()
    private var searchKeyword = ""
    // Starts at 1 and changes only through setPageIndex; loadOrders takes its page as a parameter
    // and does not read this field.
    private var pageIndex = 1

    override fun getLayoutId() = R.layout.activity_order_search

    override fun initView() {

        StatusBarHelper.setStatusBarColor(this)

        rvSearch.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderRefreshRvAdapter(orders, 11, 2)
        rvSearch.adapter = mAdapter

        // Fills the tag panel with one hundred fixed, unselected tags, "Java0" to "Java99".
        for (i in 0 until 100) {
            flowLayout.addPaddedTag("Java$i", R.drawable.orect_gray_bg_15_shape, false)
        }
    }

    // The cancel text turns purple when the search box holds any characters and grey when the
    // length is 0.
    private fun updateCancelColor(length: Int) {
        tvCancel.setTextColor(getColorRes(
            if (length > 0) R.color.colorPurple else R.color.colorGray9))
    }

    // The page defaults to 1. An empty keyword returns before any request is built, so while the
    // keyword is empty no search call is made.
    private fun loadOrders(pageIndex: Int = 1) {
        if (searchKeyword.isEmpty()) {
            return
        }
        subscribe(ApiClient.apiService.orderIndexSearch("1"
            , searchKeyword, pageIndex), OrderListCallback(this))
    }

    override fun initData() {

    }

    override fun initListener() {
        tvCancel.setOnClickListener(SearchBackClickListener(this))
        ivClose.setOnClickListener(SearchClearClickListener(this))
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        mAdapter.setOnLoadMoreListener(SearchLoadMoreListener(this), rvServiceOrderSub)
    }

    companion object {

        fun updateCancelColor(activity: GoodsOrderSearchActivity, length: Int) {
            activity.updateCancelColor(length)
        }

        fun getAdapter(activity: GoodsOrderSearchActivity) =
            activity.mAdapter

        fun getSearchHandler(activity: GoodsOrderSearchActivity) = activity.searchHandler

        fun getOrders(activity: GoodsOrderSearchActivity) = activity.orders

        fun getSearchRunnable(activity: GoodsOrderSearchActivity) = activity.searchRunnable

        fun getPageIndex(activity: GoodsOrderSearchActivity) = activity.pageIndex

        fun loadOrders(activity: GoodsOrderSearchActivity
                       , pageIndex: Int) = activity.loadOrders(pageIndex)

        fun setPageIndex(activity: GoodsOrderSearchActivity, pageIndex: Int) {
            activity.pageIndex = pageIndex
        }

        fun setSearchKeyword(activity: GoodsOrderSearchActivity, s: String) {
            activity.searchKeyword = s
        }
    }
}
