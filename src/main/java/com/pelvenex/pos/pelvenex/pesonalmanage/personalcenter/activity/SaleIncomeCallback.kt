/*
 * Fills the sales commission screen from a stats response. When the code is "0", it writes the
 * current total and the accumulated total as yuan text, replaces the activity's records, and
 * notifies the adapter; any other code leaves the screen unchanged.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.annotation.SuppressLint
import android.widget.TextView
import app.res.ViewIds
import app.net.BaseObserver
import app.util.PriceFormatter
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsMyDistributionBean

/**
 * 销售提成
 *
 */
class SaleIncomeCallback(private val activity: SaleIncomeActivity) : BaseObserver<StatsMyDistributionBean>() {

    @SuppressLint("SetTextI18n")
    override fun onPreHandle(t: StatsMyDistributionBean) {
        when (t.code) {
            "0" -> {
                activity.findViewById<TextView>(ViewIds.tvMoney).text = PriceFormatter.formatYuan(t.data.total.toDouble())
                activity.findViewById<TextView>(ViewIds.tvTotalMoney).text = "您的累积提成总额为：${PriceFormatter.formatYuan(t.data.accumulate_total.toDouble())}"
                // Clearing before adding makes each response replace the shown records instead of
                // appending to them.
                activity.records.clear()
                activity.records.addAll(t.data.record_list)
                activity.incomeAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }

}
