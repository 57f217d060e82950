/*
 * Shows one case's details, fetched from the server by the id in the launching intent. start puts
 * the id in the "case_id" extra, and initView reads it and builds three image lists. Each list's
 * adapter wraps one of the member ArrayLists. initData sends fetchCaseDetail with a
 * CaseDetailCallback that holds this activity. applyDetail fills every view from a
 * CaseDetailBean.DataBean and refreshes the lists by refilling those same ArrayLists. It needs the
 * adapters that initView creates, so calling it before initView would throw on the uninitialized
 * lateinit properties.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseCommentSimpleAdapter
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseDetailBean
import app.net.ApiClient
import app.util.DateUtil
import app.util.ImageLoader
import app.util.enqueue
import kotlinx.android.synthetic.main.activity_case_detail.*

class CaseDetailActivity : BaseTitleActivity() {

    // Stays an empty string when the intent has no "case_id" extra, and initData then sends that
    // empty id.
    internal var caseId = ""
    // All three adapters are lateinit and are created only by the setup functions called from
    // initView.
    private lateinit var caseAdapterAdvice: CaseCommentSimpleAdapter
    private lateinit var caseAdapterOperate: CaseCommentSimpleAdapter
    private lateinit var caseAdapterProduct: CaseCommentSimpleAdapter
    // These lists are handed to the adapters once and never reassigned, so applyDetail must change
    // their contents in place for the adapters to see new images.
    private val adviceImages = ArrayList<String>()
    private val operateImages = ArrayList<String>()
    private val productImages = ArrayList<String>()

    private inner class CaseCommentClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Reads caseId when the click happens, so it uses the id set in initView rather than
            // the initial empty string.
            CaseCommentManageActivity.start(caseId)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_case_detail

    override fun initView() {
        setBlackTitle("案例详情")
        tvTitleRightBlack.setText("管理评论")
        // The key must match the one start writes. A missing extra falls back to "" rather than
        // null.
        caseId = intent.getStringExtra("case_id") ?: ""
        setupAdviceList()
        setupProductList()
        setupOperateList()
    }

    override fun initData() {
        // The callback gets this activity so the response can be applied to it.
        ApiClient.apiService.fetchCaseDetail(caseId).enqueue(
            CaseDetailCallback(this)
        )
    }

    override fun initListener() {
        tvTitleRightBlack.setOnClickListener(CaseCommentClickListener())
    }

    // The lint suppression covers the texts built by joining values with unit suffixes such as
    // "cm" and "kg".
    @SuppressLint("SetTextI18n")
    fun applyDetail(bean: CaseDetailBean.DataBean) {
        ImageLoader.setImageUri(sdv, bean.create_user.shop_account_img)
        tvName.text = bean.create_user.shop_dz_name
        tvTag.text = bean.category_name
        tvDate.text = DateUtil.normalizeDate(bean.review_info.review_time)
        tvNameGuest.text = bean.user_info.user_name
        // a case saved without a birthday shows no age
        tvAge.text = if (bean.user_info.user_birth.isNullOrEmpty()) "" else "${DateUtil.getAge(bean.user_info.user_birth)}岁"
        tvHeight.text = "${bean.user_info.user_height}cm"
        tvWeight.text = "${bean.user_info.user_weight}kg"
        tvSkinStatus.text = bean.user_info.skin
        tvDiagnosis.text = bean.user_info.diagnosis
        ImageLoader.setImageUri(sdvBefore, bean.user_info.pic_before)
        ImageLoader.setImageUri(sdvAfter, bean.user_info.pic_after)
        // Reads exactly two report entries by index. submitCase builds report with the two images
        // in this same order.
        ImageLoader.setImageUri(sdvReport0, bean.report[0])
        ImageLoader.setImageUri(sdvReport1, bean.report[1])
        // Both report dates show the case's create_time, not a separate time per report.
        sdvReportDate0.text = DateUtil.normalizeDate(bean.create_time)
        sdvReportDate1.text = DateUtil.normalizeDate(bean.create_time)
        tvAdvice.text = bean.expert_suggest.content
        // Clearing before addAll makes a second call replace the images rather than append to
        // them.
        adviceImages.clear()
        adviceImages.addAll(bean.expert_suggest.pic_list)
        caseAdapterAdvice.notifyDataSetChanged()
        tvProduct.text = bean.product_introduce.content
        productImages.clear()
        productImages.addAll(bean.product_introduce.pic_list)
        caseAdapterProduct.notifyDataSetChanged()
        tvOperate.text = bean.operate_process.content
        operateImages.clear()
        operateImages.addAll(bean.operate_process.pic_list)
        caseAdapterOperate.notifyDataSetChanged()
        tvOperateRecord.text = bean.operate_record.content
        tvDataContrast.text = bean.data_contrast.content
        tvExpertAnalysis.text = bean.expert_analysis.content
        tvExpertReview.text = bean.expert_review.content
    }

    private fun setupAdviceList() {
        // Each list gets its own anonymous LinearLayoutManager subclass that turns off vertical
        // scrolling.
        rvAdvice.layoutManager = object : LinearLayoutManager(this) {
            // keeps the list from scrolling on its own
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        caseAdapterAdvice = CaseCommentSimpleAdapter(adviceImages)
        rvAdvice.adapter = caseAdapterAdvice
    }

    private fun setupOperateList() {
        rvOperate.layoutManager = object : LinearLayoutManager(this) {
            // keeps the list from scrolling on its own
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        caseAdapterOperate = CaseCommentSimpleAdapter(operateImages)
        rvOperate.adapter = caseAdapterOperate
    }

    private fun setupProductList() {
        rvProduct.layoutManager = object : LinearLayoutManager(this) {
            // keeps the list from scrolling on its own
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        caseAdapterProduct = CaseCommentSimpleAdapter(productImages)
        rvProduct.adapter = caseAdapterProduct
    }
    companion object {
        /**
         * Launches from the application instance, so callers need no Activity at hand.
         */
        fun start(caseId: String) {
            val app = HFApplication.instance
            val intent = Intent(app, CaseDetailActivity::class.java)
            intent.putExtra("case_id", caseId)
            app.startActivity(intent)
        }
    }
}
