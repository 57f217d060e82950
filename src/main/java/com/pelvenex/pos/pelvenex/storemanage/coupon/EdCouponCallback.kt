/*
 * Replaces CouponFragment's couponEdList with the response's data, clearing first so a repeated
 * response does not append duplicates, then notifies couponEdRvAdapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean

class EdCouponCallback(private val fragment: CouponFragment) : BaseObserver<CouponIndexBean>() {
    override fun onPreHandle(t: CouponIndexBean) {
        fragment.couponEdList.clear()
        fragment.couponEdList.addAll(t.data)
        fragment.couponEdRvAdapter.notifyDataSetChanged()
    }
}
