/*
 * Reloads account information by calling requestAccountInfo on the VipOrderInfoActivity it holds.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.pelvenex.storemanage.state.OrderRefreshHolder

/**
 * 重新加载账户信息
 */
class VipOrderReloadListener internal constructor(
    private val activity: VipOrderInfoActivity
) : OrderRefreshHolder.RefreshListener {

    override fun onRefresh() {
        activity.requestAccountInfo()
    }

}
