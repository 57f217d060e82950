package com.pelvenex.pos.pelvenex.storemanage.state

import app.order.events.EventHub
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

/**
 * 订单页状态：选中的状态标签、日期区间和点开的订单
 */
object OrderStateHolder {
    private var orderStatus = ""
    private var startDay = ""
    private var endDay = ""

    /** 切换状态标签（如 "12"），通过 onOrderChoice 通知对应列表刷新 */
    fun setOrderStatus(status: String) {
        orderStatus = status
        EventHub.onOrderChoice.value = status
    }

    /** 新开订单页：无日期区间，当前为 [status]；清掉上一页留下的标签事件，新列表不会因它重复加载 */
    fun startOver(status: String) {
        orderStatus = status
        startDay = ""
        endDay = ""
        EventHub.onOrderChoice.value = ""
    }

    fun setStartDay(day: String) { startDay = day }

    fun setEndDay(day: String) { endDay = day }

    /** 日期变化后重发的当前状态，可见列表按新区间重新加载 */
    fun getOrderStatus() = orderStatus

    fun setOrderData(order: OrderIndexBean.DataBean) = OrderRepository.setOrderData(order)

    /** 点开的订单；订单列表请求的起止日期（ShopApi.orderIndex 的默认参数） */
    object OrderRepository {
        // an empty order until one is opened: the member info's order list binds its tags without one
        private var order = OrderIndexBean.DataBean()

        fun setOrderData(bean: OrderIndexBean.DataBean) { order = bean }

        fun currentOrder() = order

        fun getStartDay() = startDay

        fun getEndDay() = endDay
    }
}
