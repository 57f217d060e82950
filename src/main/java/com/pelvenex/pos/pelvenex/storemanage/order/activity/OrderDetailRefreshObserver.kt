package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.lifecycle.Observer
import com.pelvenex.pos.pelvenex.view.OrderDetailView1

/**
 * 订单详情刷新: an action on the order (a tag's request, a payment) reloads the detail. The value a
 * hub already held when the screen opened is old news and is skipped.
 */
class OrderDetailRefreshObserver<T>(private val view: OrderDetailView1, private var skip: Boolean) : Observer<T> {
    override fun onChanged(value: T) {
        if (skip) skip = false else view.reload()
    }
}
