/*
 * Handles the coupon list response for SelectCouponActivity. Only code "0" acts: the activity's
 * coupon list is swapped for the returned data and its adapter is refreshed. Any other code
 * changes nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean

/**
 * 优惠券列表接口回调
 */
class CouponListCallback internal constructor(
    private val activity: SelectCouponActivity
) : BaseObserver<OrderCouponListBean>() {

    override fun onPreHandle(t: OrderCouponListBean) {
        when (t.code) {
            "0" -> {
                // Clearing before adding makes each successful response replace the list rather
                // than append to it.
                SelectCouponActivity.getCoupons(activity).clear()
                SelectCouponActivity.getCoupons(activity).addAll(t.data)
                SelectCouponActivity.getCouponAdapter(activity).notifyDataSetChanged()
            }
        }
    }

}
