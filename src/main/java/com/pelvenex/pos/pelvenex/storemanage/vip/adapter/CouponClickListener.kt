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
        // The adapter-wide flag is read before it flips. True expands to 10 lines, false collapses
        // to 1, then the flag inverts for the next click on any row.
        if (adapter.expanded) {
            descView.maxLines = 10
            descView.text = coupon.coupon_expire_name + coupon.coupon_type_name
        } else {
            descView.maxLines = 1
            descView.text = coupon.coupon_expire_name + coupon.coupon_type_name
        }
        adapter.expanded = !adapter.expanded
    }
}
