package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View
import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean.DataBean

class CouponDescClickListener(private val adapter: CouponAdapter, private val tvDesc: TextView, private val data: DataBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag lives on the adapter, so every coupon row shares one toggle state. True expands
        // this row to 10 lines, false collapses it to 1.
        if (adapter.mExpanded) {
            tvDesc.maxLines = 10
            tvDesc.text = data.coupon_expire_name + data.coupon_type_name
        } else {
            tvDesc.maxLines = 1
            tvDesc.text = data.coupon_expire_name + data.coupon_type_name
        }
        adapter.mExpanded = !adapter.mExpanded
    }
}
