/*
 * Shows a monthly performance summary, starting from the previous month and reloading whenever a
 * month is picked in the shared YearMonthPicker singleton. initData formats last month and passes
 * it to loadByDate. loadByDate writes the month to the date label, requests the stats and fills
 * the amount and count labels when the response code is "0". Because the picker is a single shared
 * instance, initListener registers this activity's listener on it and onDestroy clears that
 * listener, so the picker holds no callback into a finished activity.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.annotation.SuppressLint
import app.net.ApiClient
import app.net.BaseObserver
import app.util.DateUtil
import app.util.PriceFormatter
import app.util.YearMonthPicker
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.StatsMyAchievementBean
import kotlinx.android.synthetic.main.activity_my_achievement.*

class MyAchievementActivity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_my_achievement

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val date = DateUtil.getLastMonth()
        // If getLastMonth yields null, the month becomes an empty string, and that empty string is
        // both shown and sent in the request.
        val yearMonth = date?.let { DateUtil.formatMonth(it) } ?: ""
        tvDate.text = yearMonth
        loadByDate(yearMonth)
    }

    override fun initView() {
        setTitle("我的业绩", true)
    }

    override fun initListener() {
        ivChoiceDate.setOnClickListener {
            YearMonthPicker.getInstance().show(this@MyAchievementActivity)
        }
        YearMonthPicker.getInstance().setListener(object : YearMonthPicker.YearMonthSelectListener {
            override fun onDateSelected(dateTime: String?) {
                // A null selection is sent as an empty month rather than being ignored.
                loadByDate(dateTime ?: "")
            }

            // Only single-month picks trigger a reload; range selections are ignored here.
            override fun onDateRangeSelected(beginDate: String?, endDate: String?) {
            }
        })
    }

    override fun onDestroy() {
        // The listener is cleared before the base teardown so the singleton stops calling back
        // into this activity.
        YearMonthPicker.getInstance().setListener(null)
        super.onDestroy()
    }

    private fun loadByDate(yearMonth: String) {
        tvDate.text = yearMonth
        subscribe(ApiClient.apiService.fetchMyAchievement(yearMonth),
            object : BaseObserver<StatsMyAchievementBean>() {
                override fun onPreHandle(t: StatsMyAchievementBean) {
                    // Any code other than "0" leaves every label showing its previous values.
                    when (t.code) {
                        "0" -> {
                            tvMoney.text = PriceFormatter.formatYuan(t.data.achievement_total.toDouble())
                            tvDistributeMoney.text = PriceFormatter.formatYuan(t.data.distribution.amount.toDouble())
                            // Counts are shown with a unit suffix appended, so a count of 3
                            // becomes "3笔".
                            tvDistributeNum.text = t.data.distribution.count.toString() + "笔"
                            tvOrderMoney.text = PriceFormatter.formatYuan(t.data.service_order.amount.toDouble())
                            tvOrderNum.text = t.data.service_order.count.toString() + "笔"
                            tvPullNum.text = t.data.pull_num.toString() + "人"
                            tvReplayNum.text = t.data.reply_count.toString() + "条"
                            tvHandleOrderNum.text = t.data.deal_with_order.toString() + "笔"
                        }
                    }
                }
            })
    }

}
