/*
 * Shows the accumulated distribution income details. initView sets a vertical RecyclerView over
 * items through DistributeIncomeAdapter. initData calls statsOnlineSaleRank with no argument, the
 * same endpoint the online ranking and store income screens use, and passes the result to
 * DistributeIncomeCallback.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter.DistributeIncomeAdapter
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import kotlinx.android.synthetic.main.activity_distribute_income.*

/**
 * 分销累计收益明细
 */
class DistributeIncomeActivity : BaseTitleActivity() {

    // Internal so DistributeIncomeCallback, given this activity, can fill the list and refresh
    // distributeAdapter.
    internal var items = ArrayList<StatsOnlineSaleRankBean.DataBean>()
    internal lateinit var distributeAdapter:DistributeIncomeAdapter

    override fun getLayoutId(): Int {

        return R.layout.activity_distribute_income
    }

    override fun initData() {
        request(ApiClient.apiService.statsOnlineSaleRank(),DistributeIncomeCallback(this))
    }

    override fun initView() {
        setBlackTitle("分销累计收益明细")
        //RV
        rvDistributeIncome.layoutManager=LinearLayoutManager(this)
        distributeAdapter= DistributeIncomeAdapter(items)
        rvDistributeIncome.adapter=distributeAdapter

    }


}
