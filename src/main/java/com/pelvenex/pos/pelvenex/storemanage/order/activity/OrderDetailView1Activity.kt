/*
 * Shows one order's detail in an OrderDetailView1 and reloads it when order events arrive. start
 * launches the screen from the application context, with the page and order code as extras.
 * initView reads those extras and initData hands them to the view. initListener subscribes the
 * view to the orderSendSingle and onOrderGetMoney events.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import app.order.events.EventHub
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.view.OrderDetailView1
import app.res.ViewIds

/**
 * 订单详情
 */
class OrderDetailView1Activity : BaseTitleActivity() {
    /**
     * Inner page to open, taken from the witch_page extra; it is 0 if the extra is absent.
     */
    private var page = 0
    private var orderCode = ""

    companion object OrderDetailView1Companion {
        /** 哪一页 */
        private val pageKey = "witch_page"

        private val orderCodeKey = "order_code"

        fun start(newPage: Int, orderCode: String) {
            val intent = Intent(HFApplication.instance, OrderDetailView1Activity::class.java)
            intent.putExtra(pageKey, newPage)
            intent.putExtra(OrderDetailView1Activity.orderCodeKey, orderCode)
            HFApplication.instance.startActivity(intent)
        }
    }

    override fun initData() {
        findViewById<OrderDetailView1>(ViewIds.orderDetailView1).setData(orderCode)
        findViewById<OrderDetailView1>(ViewIds.orderDetailView1).setCurrentPage(page)
    }

    override fun initListener() {
        // The tags' actions post orderSendSingle (订单详情刷新), a payment onOrderGetMoney: the detail
        // loads the order again.
        val view = findViewById<OrderDetailView1>(ViewIds.orderDetailView1)
        // The flag is computed when the screen subscribes: it is true when the event already holds
        // a value from an earlier post.
        EventHub.orderSendSingle.observe(this, OrderDetailRefreshObserver(view, EventHub.orderSendSingle.value != null))
        EventHub.onOrderGetMoney.observe(this, OrderDetailRefreshObserver(view, EventHub.onOrderGetMoney.value != null))
    }

    override fun initView() {
        setBlackTitle("订单详情")
        page = intent.getIntExtra(pageKey, 0)
        // !! throws if the activity is started without the order_code extra; start always supplies
        // it.
        orderCode = intent.getStringExtra(orderCodeKey)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail_view_1
    }
}
