/*
 * On a "0" response, stores the wallet balance in fen as a string on WithDrawActivity, where the
 * amount and withdraw listeners read it, and shows it in yuan in the hint text.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.widget.TextView
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.FinanceIndexBean
import app.net.BaseObserver
import app.res.ViewIds
import app.util.MoneyUtils

class FinanceIndexCallback(private val activity: WithDrawActivity) : BaseObserver<FinanceIndexBean>() {
    override fun onPreHandle(t: FinanceIndexBean) {
        when (t.code) {
            "0" -> {
                activity.shopWalletAmount = t.data.shop_wallet_amount.toString()
                activity.findViewById<TextView>(ViewIds.tvHintMoney).text = "可提现金额" + MoneyUtils.fenToYuan(t.data.shop_wallet_amount.toString()) + "元"
            }
        }
    }
}
