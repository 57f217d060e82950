/*
 * Replaces CouponFragment's couponIngList with the response's data, clearing first so a repeated
 * response does not append duplicates, then notifies couponIngRvAdapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean

class IngCouponCallback(private val fragment: CouponFragment) : BaseObserver<CouponIndexBean>() {
    override fun onPreHandle(t: CouponIndexBean) {
        fragment.couponIngList.clear()
        fragment.couponIngList.addAll(t.data)
        fragment.couponIngRvAdapter.notifyDataSetChanged()
    }
}
