/*
 * Shows the common order-detail layout and reads which page to show from the launching intent.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

/**
 * 订单详情
 */
class OrderDetailCommonActivity : BaseTitleActivity() {
    companion object OrderDetailCommonCompanion {
        /** 哪一页 */
        private val pageKey = "witchPage"
    }

    /**
     * Read from the pageKey extra in initView; it is 0 when the extra is absent.
     */
    private var page = 0

    override fun initView() {
        page = intent.getIntExtra(pageKey, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail_common
    }
}
