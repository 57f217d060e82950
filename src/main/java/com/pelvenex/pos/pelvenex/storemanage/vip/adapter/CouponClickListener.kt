package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.view.View
import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean

internal class CouponClickListener(
    private val adapter: CouponAdapter,
    private val descView: TextView,
    private val coupon: OrderUserBean.DataBean.CouponListBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This row's own line limit decides the toggle. A collapsed row expands to 10 lines, an
        // expanded one collapses to 1, then the adapter-wide flag inverts.
        if (descView.maxLines <= 1) {
            descView.maxLines = 10
            descView.text = coupon.coupon_expire_name + coupon.coupon_type_name
        } else {
            descView.maxLines = 1
            descView.text = coupon.coupon_expire_name + coupon.coupon_type_name
        }
        adapter.expanded = !adapter.expanded
    }
}
