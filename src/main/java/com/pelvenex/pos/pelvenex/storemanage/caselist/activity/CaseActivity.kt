/*
 * Shows a list of cases. initView builds the RecyclerView and its adapter over caseList. initData
 * asks for page "1" with pageSize "20" and hands the response to CaseListCallback. initListener
 * connects item clicks and the create button, and it reads the lateinit adapter, so initView must
 * run before it.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseCommentAdapter
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseIndexBean
import kotlinx.android.synthetic.main.activity_case.*

class CaseActivity : BaseTitleActivity() {

    // The adapter keeps this same list instance, so anything that changes it must also notify
    // caseListRvAdapter for the rows to update.
    internal val caseList: ArrayList<CaseIndexBean.DataBean> = arrayListOf()//案例的集合
    internal lateinit var caseListRvAdapter: CaseCommentAdapter//案例列表的适配器

    override fun getLayoutId(): Int {

        return R.layout.activity_case
    }

    override fun initData() {
        //1、请求网络获取案例列表数据
        val observable = ApiClient.apiService.fetchCaseIndex(page = "1", pageSize = "20")
        // Only the first 20 cases are requested, and there is no further paging here. The callback
        // is given this activity so it can reach caseList and the adapter.
        subscribe(observable, CaseListCallback(this))

    }

    override fun initListener() {

        // This throws if initView has not yet created the adapter.
        caseListRvAdapter.setOnItemClickListener(CaseItemClickListener(this))

        tvCreateCase.setOnClickListener(CaseAddClickListener(this))
    }

    override fun initView() {

        setBackgroundTitle("案例")

        rvCaseList.layoutManager = LinearLayoutManager(this)
        caseListRvAdapter = CaseCommentAdapter(caseList)
        rvCaseList.adapter = caseListRvAdapter

    }

}
