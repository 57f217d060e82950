/*
 * Shows an order detail in the second detail layout, whose view is an OrderDetailView1 found under
 * the orderDetailView2 id, and opens it on the page given in the launching intent.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.view.OrderDetailView1

/**
 * 订单详情
 */
class OrderDetailView2Activity : BaseTitleActivity() {
    private var page = 0

    companion object OrderDetailView2Companion {
        /** 哪一页 */
        private val pageKey = "witch_page_had_buy"
    }

    override fun initView() {
        setBlackTitle("订单详情")
        page = intent.getIntExtra(pageKey, 0)
        // It defaults to page 0 when the extra is missing; no order code is passed to the view
        // here.
        findViewById<OrderDetailView1>(ViewIds.orderDetailView2).setCurrentPage(page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail_view_2
    }
}
