/*
 * Fills StoreIncomeActivity's three wallet labels from a finance-index response with code "0": the
 * remaining balance, the service total and the goods total. Other codes leave the labels as they
 * were.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.widget.TextView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.MoneyUtils
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.FinanceIndexBean

class StoreIncomeCallback(private val activity: StoreIncomeActivity): BaseObserver<FinanceIndexBean>() {
    override fun onPreHandle(t: FinanceIndexBean) {
        if (t.code == "0") {
            // Each amount is turned into a string and then converted from fen to yuan text by
            // MoneyUtils.
            activity.findViewById<TextView>(ViewIds.tvRemainMoney).text = MoneyUtils.fenToYuan(t.data.shop_wallet_amount.toString())
            activity.findViewById<TextView>(ViewIds.tvStoreMoney).text = MoneyUtils.fenToYuan(t.data.shop_wallet_service_accumulate.toString())
            activity.findViewById<TextView>(ViewIds.tvDistributeMoney).text = MoneyUtils.fenToYuan(t.data.shop_wallet_goods_accumulate.toString())
        }
    }
}
