/*
 * Takes a date range from DateTimePicker and stores both ends in OrderStateHolder. It then
 * re-publishes the current order status on EventHub.onOrderChoice so observers can react to the
 * new range. Single-day selections are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.order.events.EventHub
import app.util.DateTimePicker
import app.util.logWarn
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

/**
 * 日期选择回调
 */
class DatePickerCallback internal constructor() : DateTimePicker.DateTimeSelectListener {

    override fun onDateSelected(day: String?) {}
    override fun onDateRangeSelected(startDay: String?, endDay: String?) {
        logWarn(DatePickerCallback::class.java.simpleName + " startDay =  $startDay  endDay = $endDay")

        // A null end of the range is stored as an empty string.
        OrderStateHolder.setStartDay(startDay ?: "")
        OrderStateHolder.setEndDay(endDay ?: "")

        EventHub.onOrderChoice.value = OrderStateHolder.getOrderStatus()
    }

}
