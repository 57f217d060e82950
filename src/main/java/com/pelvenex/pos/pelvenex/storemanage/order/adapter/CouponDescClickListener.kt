package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View
import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean.DataBean

class CouponDescClickListener(private val adapter: CouponAdapter, private val tvDesc: TextView, private val data: DataBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The state is read from this row's own TextView, so each coupon row toggles on its own.
        // A collapsed row expands to 10 lines, an expanded row collapses to 1.
        if (tvDesc.maxLines <= 1) {
            tvDesc.maxLines = 10
            tvDesc.text = data.coupon_expire_name + data.coupon_type_name
        } else {
            tvDesc.maxLines = 1
            tvDesc.text = data.coupon_expire_name + data.coupon_type_name
        }
        adapter.mExpanded = !adapter.mExpanded
    }
}
