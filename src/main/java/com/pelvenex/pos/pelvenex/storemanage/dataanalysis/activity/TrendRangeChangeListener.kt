/*
 * Redraws the trend charts when the 7-day or 30-day radio button is checked. Both branches swap
 * the two buttons' backgrounds so that only the checked one gets the purple shape, then draw from
 * activity.mBean, the last trend response stored by StatsShopTrendCallback; any other checked id
 * does nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import android.widget.RadioButton
import android.widget.RadioGroup
import app.util.ChartDataBinder
import app.util.getDrawableRes
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.view.LineChartView

/**
 * 趋势分析时间范围变换
 */
class TrendRangeChangeListener(private val activity: DataAnalysisActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when (checkedId) {
            R.id.rbDay7 -> {
                activity.findViewById<RadioButton>(R.id.rbDay7).background = getDrawableRes(R.drawable.day_change_left_purple_bg_4_shape)
                activity.findViewById<RadioButton>(R.id.rbDay30).background = getDrawableRes(R.drawable.day_change_right_white_bg_4_shape)
                // The 7-day view reuses showTrendCharts, the same call the trend callback makes
                // when a response arrives.
                activity.showTrendCharts(activity.mBean) //trend

            }
            R.id.rbDay30 -> {
                activity.findViewById<RadioButton>(R.id.rbDay7).background = getDrawableRes(R.drawable.day_change_left_white_bg_4_shape)
                activity.findViewById<RadioButton>(R.id.rbDay30).background = getDrawableRes(R.drawable.day_change_right_purple_bg_4_shape)
                // The 30-day view draws the four day30 series straight from mBean, one per chart,
                // into lineChartView0 through lineChartView3 in that order, each with its own
                // label.
                ChartDataBinder.showDay30OnlineOrders(activity.findViewById<LineChartView>(R.id.lineChartView0), activity.mBean.data.day30.online_order_count, "在线订单数 (笔）")
                ChartDataBinder.showDay30OnlineSales(activity.findViewById<LineChartView>(R.id.lineChartView1), activity.mBean.data.day30.online_sales_price, "在线交易额 (元）")
                ChartDataBinder.showDay30SellerProfit(activity.findViewById<LineChartView>(R.id.lineChartView2), activity.mBean.data.day30.seller_profit, "分销收益 (元）")
                ChartDataBinder.showDay30PullNum(activity.findViewById<LineChartView>(R.id.lineChartView3), activity.mBean.data.day30.pull_num, "拉新人数 (人）")
            }
        }
    }
}
