/*
 * Shows the user's distribution income screen. initView sets the title and attaches a
 * SaleIncomeAdapter over the records list to rvDetail. initData requests statsMyDistribution and
 * passes the response to a SaleIncomeCallback that holds this activity. The activity also handles
 * clicks on the activity-rule and withdraw buttons.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.observeResult
import app.util.showToast
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsMyDistributionBean
import d.i.a.a.e.b.rank.SaleIncomeAdapter

class SaleIncomeActivity : BaseTitleActivity(), View.OnClickListener {

    /**
     * Created once with the activity and given to SaleIncomeAdapter in initView. It is internal,
     * so other classes in this module can reach it.
     */
    internal val records: ArrayList<StatsMyDistributionBean.DataBean.RecordListBean> = arrayListOf()
    internal lateinit var incomeAdapter: SaleIncomeAdapter

    override fun initData() {

        observeResult(ApiClient.apiService.statsMyDistribution(), SaleIncomeCallback(this))
    }

    /**
     * view?.id lets a null view match no branch, and ids other than the two below are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvActivityRule -> startActivity(Intent(this,ActivityRuleActivity::class.java))
            R.id.tvWithDraw -> {
                // Withdraw only shows a notice toast; nothing else happens.
                showToast("暂无此功能,正在开发中...")
            }
        }
    }

    override fun initListener() {
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        findViewById<TextView>(ViewIds.tvActivityRule).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvWithDraw).setOnClickListener(this)

    }

    override fun initView() {
        setTitle("我的分销收入", true)
        findViewById<RecyclerView>(ViewIds.rvDetail).layoutManager = LinearLayoutManager(this)

        // incomeAdapter is lateinit, so reading it before initView runs throws.
        incomeAdapter = SaleIncomeAdapter(records)

        findViewById<RecyclerView>(ViewIds.rvDetail).adapter = incomeAdapter
    }
    override fun getLayoutId() = R.layout.activity_sale_income

}
