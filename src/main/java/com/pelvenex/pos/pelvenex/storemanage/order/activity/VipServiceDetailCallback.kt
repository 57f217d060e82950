/*
 * Applies a service detail response with code "0" to VipOrderInfoActivity. When not viewing, it
 * enables the amount field and stores the detail in ServiceStateHolder. It also shows the service
 * name in gray and fills the amount with price_low converted from fen to yuan. When viewing, it
 * only disables the amount field. In both cases it records the goods id, the raw price and the
 * first SKU code.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.EditText
import android.widget.TextView
import app.res.ViewIds
import app.net.BaseObserver
import app.util.MoneyUtils
import app.util.getColorRes
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsFictitiousServiceDetailBean

/**
 * 服务详情接口回调
 */
class VipServiceDetailCallback internal constructor(
    private val activity: VipOrderInfoActivity,
    private val isViewing: Boolean
) : BaseObserver<GoodsFictitiousServiceDetailBean>() {

    override fun onPreHandle(t: GoodsFictitiousServiceDetailBean) {
        if (t.code == "0") {
            if (!isViewing) {
                activity.findViewById<EditText>(ViewIds.etMoney).isEnabled = true

                ServiceStateHolder.setServiceDetail(t.data)

                activity.findViewById<TextView>(ViewIds.tvServiceName).text = t.data.good_name
                activity.findViewById<TextView>(ViewIds.tvServiceName)
                    .setTextColor(getColorRes(R.color.colorGray3))

                // The same yuan string goes into the field and into setMoney, so the two start out
                // equal.
                val price = MoneyUtils.fenToYuan(t.data.price_low.toString())
                activity.findViewById<EditText>(ViewIds.etMoney).setText(price)

                VipOrderInfoActivity.setMoney(activity, price)
            } else {
                // When viewing, the field and the stored money keep their earlier values.
                activity.findViewById<EditText>(ViewIds.etMoney).isEnabled = false
            }

            VipOrderInfoActivity.setGoodsId(activity, t.data.good_id.toString())
            // setGoodsPrice receives the unconverted price_low, while setMoney received the yuan
            // string.
            VipOrderInfoActivity.setGoodsPrice(activity, t.data.price_low.toString())
            // The response must carry at least one SKU; only the first SKU's code is recorded.
            VipOrderInfoActivity.setSkuCode(activity, t.data.sku_list[0].sku)
        }
    }

}
