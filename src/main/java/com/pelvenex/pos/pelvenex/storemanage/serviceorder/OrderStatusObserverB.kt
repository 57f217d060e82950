package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import androidx.lifecycle.Observer

internal class OrderStatusObserverB(private val fragment: GoodsToShipOrdersFragment) : Observer<String> {
    override fun onChanged(status: String?) {
        // 可以直接调用 Fragment 的成员
        if (status == "33") {
            fragment.page = 1 // 访问 Fragment 的 page 属性
            fragment.loadOrders() // 调用 Fragment 的 loadOrders 方法
        }
    }
}
