/*
 * Receives the festival card use response for InspectTicketActivity: business errors toast the
 * server message, transport errors log and toast a fixed network message, and success writes the
 * user, card, shop and order fields into the activity's views and reloads the record list.
 */
package com.pelvenex.pos.pelvenex.homepage.activity

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.homepage.bean.FestivalUseBean
import app.net.BaseObserver
import app.util.ImageLoader
import app.util.logWarn
import app.util.showToast

internal class TicketQueryCallback(private val activity:InspectTicketActivity) : BaseObserver<FestivalUseBean >() {
    public override fun onBusinessError(t:FestivalUseBean ) {
        super.onBusinessError(t)
        showToast(t.msg)
    }

    override fun onSuccessData(t:FestivalUseBean) {
        // Each nullable text field falls back to an empty string; user_card_price is shown through
        // toString.
        ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdvAvatar), t.data.user_info.user_avatar ?: "")
        activity.findViewById<TextView>(ViewIds.tvName).text = t.data.user_info.user_name ?: ""
        activity.findViewById<TextView>(ViewIds.tvPhoneNum).text = t.data.user_info.user_phone ?: ""
        // Example: one record shows the first-entry label, while zero or two records show the
        // non-first label.
        activity.findViewById<TextView>(ViewIds.tvIsFirstFlag).text = if (t.data.records.size == 1) "首次\n 入场" else "非首次\n 入场"
        activity.findViewById<TextView>(ViewIds.tvActivityName).text = t.data.user_card_name ?: ""
        activity.findViewById<TextView>(ViewIds.tvActivityPrice).text = t.data.user_card_price.toString()
        activity.findViewById<TextView>(ViewIds.tvShopName).text = t.data.shop_name?.toString() ?: ""
        activity.findViewById<TextView>(ViewIds.tvBuyPipe).run {
            // Only sources 1 and 2 have a label; any other value clears the view's text.
            when (t.data.user_card_source) {
                1 -> text = "订单"
                2 -> text = "朋友赠送"
                else -> text = ""
            }
        }
        activity.findViewById<TextView>(ViewIds.tvOrderCode).text = t.data.order_code?.toString() ?: ""
        // Order time and pay time both show user_card_ctime.
        activity.findViewById<TextView>(ViewIds.tvOrderTime).text = t.data.user_card_ctime?.toString() ?: ""
        activity.findViewById<TextView>(ViewIds.tvPayTime).text = t.data.user_card_ctime?.toString() ?: ""
        activity.findViewById<TextView>(ViewIds.tvExpireTime).text = t.data.user_card_expire?.toString() ?: ""
        // The records list is cleared and refilled in place, then notifyDataSetChanged redraws
        // every row.
        InspectTicketActivity.getRecordsOf(activity).run {
            clear()
            addAll(t.data.records)
        }
        InspectTicketActivity.getAdapterOf(activity).notifyDataSetChanged()
    }
    /**
     * Calls the base handling first, then logs the error with this class name and shows the fixed
     * network-error toast.
     */
    public override fun showError(error:String) {
        super.showError(error)
        logWarn(TicketQueryCallback::class.java.simpleName + "  error = " + error)
        showToast("网络错误")
    }
}
