/*
 * On click, copies the whole withdrawable balance, which FinanceIndexCallback stores in fen, into
 * the amount field as yuan and mirrors it into the activity's money; an empty balance shows a
 * toast instead.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import android.widget.EditText
import app.res.ViewIds
import app.util.MoneyUtils
import app.util.showToast

//将全部可提现金额填入输入框
internal class AmountFormatClickListener(private val activity: WithDrawActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.shopWalletAmount.isEmpty()) {
            showToast("当前可提现金额为0")
        } else {
            var formatMoney = MoneyUtils.fenToYuan(activity.shopWalletAmount)
            activity.findViewById<EditText>(ViewIds.etMoney).setText(formatMoney)
            activity.money = formatMoney
        }
    }
}
