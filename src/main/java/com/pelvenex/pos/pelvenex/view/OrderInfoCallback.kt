package com.pelvenex.pos.pelvenex.view

import android.widget.LinearLayout
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper
import app.util.showToast
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderInfoBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

/**
 * Code "0" fills the view with the order; any other code toasts the server's message. After an
 * action ([retag]) the order's new status picks the tags again, as the order lists map it.
 */
class OrderInfoCallback(private val view: OrderDetailView1, private val retag: Boolean = false) : BaseObserver<OrderInfoBean>() {
    override fun onSuccessData(t: OrderInfoBean) {
        // fillOrderInfo adds the coupon rows, so a reload starts from none
        view.findViewById<LinearLayout>(ViewIds.llCouponItem).removeAllViews()
        if (retag) {
            // The ship tag (313) reads the order shown from OrderStateHolder, as a list row leaves it.
            OrderStateHolder.setOrderData(OrderIndexBean.DataBean().apply {
                order_code = t.data.order_code
                order_user_name = t.data.order_user_name
                order_goods_num = t.data.order_goods_num
                refunding = t.data.refunding
            })
            view.setCurrentPage(ShopViewHelper.mapOrderStatusCode(t.data.order_status_all.toInt()))
        }
        view.fillOrderInfo(t.data)
    }

    override fun onBusinessError(t: OrderInfoBean) {
        showToast(t.msg)
    }
}
