/*
 * Fills the bound-card section of WithDrawActivity: on code "0" it stores the card id that
 * WithdrawClickListener requires and sets the icon, bank name and masked number views; other codes
 * are ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.MyBindCardInfoBean
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ImageLoader

class BindCardCallback(private val activity: WithDrawActivity) : BaseObserver<MyBindCardInfoBean>() {
    override fun onPreHandle(t: MyBindCardInfoBean) {
        when (t.code) {
            "0" -> {
                activity.cardId = t.data.bind_card_id.toString()
                ImageLoader.loadUrl(activity.findViewById<SimpleDraweeView>(ViewIds.sdvCardIcon), t.data.icon_url ?: "")
                activity.findViewById<TextView>(ViewIds.tvTitle).text = t.data.bank_name
                val cardNum = t.data.bind_card_nu
                // Only the last four digits are shown, so "6222001234" becomes "尾号1234"; numbers
                // shorter than six characters leave the old text in place.
                if (cardNum.isNotEmpty() && cardNum.length >= 6) {
                    activity.findViewById<TextView>(ViewIds.tvCardNum).text = "尾号${cardNum.substring(cardNum.length - 4, cardNum.length)}  储蓄卡"
                }
            }
        }
    }
}
