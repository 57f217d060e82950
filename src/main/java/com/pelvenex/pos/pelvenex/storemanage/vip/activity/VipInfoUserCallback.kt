/*
 * Fills the member info screen from a user query. On code "0" it shows the collect-money view,
 * stores the user id in UserStore.phone, sets name, phone and avatar, and records memberId. It
 * then replaces the coupon and order lists and redraws each one; any other code only hides the
 * collect-money view.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.view.View
import android.widget.TextView
import app.net.BaseObserver
import app.res.ViewIds
import app.order.events.UserStore
import app.util.ImageLoader
import app.util.ShopViewHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean

class VipInfoUserCallback(private val activity: VipInfoActivity)
    : BaseObserver<OrderUserBean>() {

    override fun onPreHandle(t: OrderUserBean) {
        if (t.code == "0") {
            activity.findViewById<TextView>(ViewIds.tvCollectMoney).visibility = View.VISIBLE
            UserStore.phone = t.data.user_info.user_id

            val userInfoBean = t.data?.user_info
            activity.findViewById<TextView>(ViewIds.tvName).text = userInfoBean?.real_name
            activity.findViewById<TextView>(ViewIds.tvPhoneNum).text = "手机号：${userInfoBean?.phone}"
            // A missing avatar falls back to an empty string rather than null.
            ImageLoader.loadImage(
                activity.findViewById<SimpleDraweeView>(ViewIds.sdv),
                userInfoBean?.avatar ?: ""
            )

            activity.memberId = userInfoBean?.user_id ?: ""

            // Clearing first means a repeat query replaces the coupons instead of appending to
            // them.
            activity.couponList.apply {
                clear()
                addAll(t.data.coupon_list)
            }
            activity.vipInfoCouponRvAdapter.notifyDataSetChanged()

            ShopViewHelper.fillOrderUserGoods(t)

            activity.orderList.clear()
            activity.orderList.addAll(t.data.order_list)
            activity.vipInfoOrderRvAdapter.notifyDataSetChanged()
        } else {
            activity.findViewById<TextView>(ViewIds.tvCollectMoney).visibility = View.GONE
        }
    }

}
