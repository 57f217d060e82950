/*
 * Shows the online income ranking for a month. initView builds the list and labels tvDate with the
 * current month, and loadRank requests the ranking into OnlineRankCallback. Tapping tvDate goes
 * through OnlineDateClickListener. The shared YearMonthPicker reports chosen months to
 * OnlineRankRefreshCallback until onDestroy removes that listener.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.DateUtil
import app.util.YearMonthPicker
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter.OnlineSaleRankAdapter
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import kotlinx.android.synthetic.main.activity_online_income_rank.*
import java.util.Date

/**
 * 在线收入榜
 */
class OnlineIncomeRankActivity : BaseTitleActivity() {

    internal var items = ArrayList<StatsOnlineSaleRankBean.DataBean>()
    internal lateinit var onlineAdapter:OnlineSaleRankAdapter

    override fun initListener() {
        //选择时间
        tvDate.setOnClickListener(OnlineDateClickListener(this))
        // YearMonthPicker is obtained through getInstance, so it outlives this screen; this
        // registration is undone in onDestroy.
        YearMonthPicker.getInstance().setListener(OnlineRankRefreshCallback(this))
    }

    override fun initData() {
      // Uses the default date, so the first request does not pass the month that initView writes
      // into tvDate.
      loadRank()
    }

    override fun initView() {
        setBlackTitle("在线收入榜")
        //RV
        rvRank.layoutManager = LinearLayoutManager(this)
        onlineAdapter=OnlineSaleRankAdapter(items)
        rvRank.adapter=onlineAdapter
        //当年月份
        tvDate.text=DateUtil.formatMonth(Date())
    }

    /**
     * date defaults to an empty string; other callers can pass a chosen month to reload the list
     * for it.
     */
    internal fun loadRank(date:String=""){
        request(ApiClient.apiService.statsOnlineSaleRank(date),OnlineRankCallback(this))

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_income_rank
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the shared picker stops pointing at
        // OnlineRankRefreshCallback and this activity.
        YearMonthPicker.getInstance().setListener(null)
        super.onDestroy()
    }
}
