/*
 * Handles a tap on the ship button: a refunding order only gets a toast. Otherwise the shared
 * confirm dialog is filled and ShipConfirmListener is attached.
 */
package com.pelvenex.pos.pelvenex.view

import android.text.Html
import android.text.TextUtils
import android.view.View
import app.util.showToast
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class ShipConfirmClickListener(
    internal val tagView: BottomTagView,
    private val orderData: OrderIndexBean.DataBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (orderData.refunding) {
            // 判断是否已经退款
            showToast("用户已退款")
        } else {
            // The customer name is HTML-encoded before being wrapped in bold tags, so markup
            // inside a name shows as text; the goods count is inserted as is.
            tagView.confirmDialog.showContent(Html.fromHtml("确定顾客<b>${TextUtils.htmlEncode(orderData.order_user_name.toString())}</b>的订单<b>${orderData.order_goods_num}件商品</b>" + "  已经全部发货? "))
            tagView.confirmDialog.setConfirmListener(ShipConfirmListener(this))
        }
    }
}
