/*
 * Shows the goods order detail layout with a black-style title bar and sets up nothing else.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

class GoodsOrderDetailActivity : BaseTitleActivity() {

    override fun getLayoutId() = R.layout.activity_goods_order_detail

    override fun initView() {

        setBlackTitle("订单详情")
    }
}
