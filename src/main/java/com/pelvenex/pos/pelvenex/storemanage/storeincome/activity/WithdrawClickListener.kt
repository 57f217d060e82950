/*
 * Checks a withdraw request before submitWithdraw: the amount must be non-zero, a card id must be
 * loaded, and the amount in fen must not exceed the wallet balance in fen; each failure toasts and
 * stops.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import app.util.MoneyUtils
import app.util.showToast

//提现
internal class WithdrawClickListener(private val activity: WithDrawActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any spelling whose numeric value is zero counts as zero.
        if (activity.money.isEmpty() || activity.money == "0" || activity.money == "0.0" || activity.money.toBigDecimalOrNull()?.signum() == 0) {
            showToast("价格有误")
            return
        }
        if (activity.cardId.isEmpty()) {
            showToast("你的银行卡有误")
            return
        }
        val shopWalletAmount = activity.shopWalletAmount
        val money = MoneyUtils.yuanToFen(activity.money)
        //按数值比较金额，无法解析时按字符串比较
        val walletNumber = shopWalletAmount.toBigDecimalOrNull()
        val moneyNumber = money.toBigDecimalOrNull()
        // Comparing numbers matters: a wallet of "9000" fen against "10000" exceeds numerically,
        // but as strings "9000" sorts after "10000"; the string test runs only when either side
        // fails to parse.
        val exceeds = if (walletNumber != null && moneyNumber != null) walletNumber < moneyNumber else shopWalletAmount < money
        if (exceeds) {
            showToast("提现金额超过可提现金额")
        } else {
            activity.submitWithdraw()
        }
    }
}
