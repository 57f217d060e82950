/*
 * Lists the comments on one case so they can be managed. start opens the screen from the
 * application context and puts the case id in the "cases_id" extra. initView reads that id into
 * casesId and binds CaseCommentManageAdapter over comments. initData then requests that case's
 * comments and passes the response to CaseCommentCallback. casesId is set only in initView, so the
 * request carries the id only if initView runs before initData.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseCommentManageAdapter
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCommentIndexBean
import kotlinx.android.synthetic.main.activity_case_comment_manage.*

class CaseCommentManageActivity : BaseTitleActivity() {

    private var casesId = ""
    internal lateinit var caseCommentManageRvAdapter: CaseCommentManageAdapter//案例评论列表的适配器
    internal val comments: ArrayList<CaseCommentIndexBean.DataBean> = arrayListOf()//案例评论列表的集合

    override fun getLayoutId(): Int {

        return R.layout.activity_case_comment_manage
    }

    override fun initData() {
        //请求网络获取案例评论列表数据
        subscribe(ApiClient.apiService.casesCommentIndex(casesId), CaseCommentCallback(this))

    }



    override fun initView() {

        setBlackTitle("管理评论")

        // If the extra is missing, casesId stays empty and the request is still sent with "".
        casesId = intent.getStringExtra("cases_id") ?: ""

        rvCaseComment.layoutManager = LinearLayoutManager(this)
        caseCommentManageRvAdapter = CaseCommentManageAdapter(this,comments)
        rvCaseComment.adapter = caseCommentManageRvAdapter

    }

    companion object{
        /**
         * 跳转到本页面
         */
        fun start(caseId:String){
            val intent = Intent(HFApplication.instance, CaseCommentManageActivity::class.java)
            // The key "cases_id" must match the one initView reads.
            intent.putExtra("cases_id",caseId)
            HFApplication.instance.startActivity(intent)
        }
    }
}
