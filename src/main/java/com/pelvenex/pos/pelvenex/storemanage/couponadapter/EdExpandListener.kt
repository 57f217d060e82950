package com.pelvenex.pos.pelvenex.storemanage.couponadapter

import android.view.View
import android.widget.TextView

import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean

/**
 * The toggle state is read from this row's description view, so a click only expands or collapses
 * its own row.
 */
internal class EdExpandListener(private val adapter: CouponEdAdapter, private val descView: TextView, private val coupon: CouponIndexBean.DataBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        if (descView.maxLines != 10) {
            descView.maxLines = 10
            descView.text = "${coupon.coupon_expire_name}${coupon.coupon_type_name}"
        } else {
            descView.maxLines = 1
            descView.text = "${coupon.coupon_expire_name}${coupon.coupon_type_name}"
        }
        adapter.expanded = !adapter.expanded
    }
}
