/*
 * Four-step wizard for creating a case, with one fragment per page in a CustomViewPage. The next
 * button moves the pager forward one page. On the last step the same button builds a
 * CaseCreateJsonBean from the shared StoreFormState and posts it as JSON. CreateCaseCallback
 * receives this activity to handle the reply. reset clears the fields and lists in StoreFormState
 * that this file lists. Image-picker activity results and permission results are forwarded to
 * ImagePicker so the picker can finish its flow.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.analysis.CaseAddFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.CasePhotoFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.ServiceSelectFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.StoreAnalysisFragment
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCreateJsonBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CompareRecord
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CreateUser
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.ExpertAnalysis
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.ExpertReview
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.ExpertSuggest
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.OperateProcess
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.ProductIntroduce
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.ProgressRecord
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.UserInfo
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import com.pelvenex.pos.pelvenex.view.CustomViewPage
import app.net.ApiClient
import app.res.ViewIds
import app.util.ImagePicker
import app.util.enqueue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CreateCaseActivity : BaseTitleActivity() {

    /**
     * This file only reads step and never assigns it. The button logic expects it to hold the
     * current page index, 0 to 3. The page-change listener added in initListener is given this
     * activity, and step is internal.
     */
    internal var step = 0
    private val fragments = ArrayList<Fragment>()
    /**
     * There is one empty title for each of the four fragments added in initView.
     */
    private val titles = arrayOf("", "", "", "")

    override fun getLayoutId(): Int = R.layout.activity_create_case
    private inner class NextStepClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // On step 3 the button submits instead of advancing. On any other step it moves the
            // pager to the next page.
            if (step == 3) {
                submitCase()
            } else {
                findViewById<CustomViewPage>(ViewIds.viewPage).currentItem = step + 1

            }
        }
    }
    internal fun submitCase() {

        // Each nested section is set to a newly constructed instance before serialization.
        var createCaseJsonBean = CaseCreateJsonBean()

        createCaseJsonBean.category_id = StoreFormState.categoryId
        createCaseJsonBean.create_user = CreateUser()
        createCaseJsonBean.data_contrast = CompareRecord()
        createCaseJsonBean.expert_analysis = ExpertAnalysis()
        createCaseJsonBean.expert_review = ExpertReview()
        createCaseJsonBean.expert_suggest = ExpertSuggest()
        createCaseJsonBean.operate_process = OperateProcess()
        createCaseJsonBean.operate_record = ProgressRecord()
        createCaseJsonBean.product_introduce = ProductIntroduce()
        createCaseJsonBean.user_info = UserInfo()
        var reportList=ArrayList<String>()
        // Order matters: the detail screen loads report[0] and report[1] as images.
        reportList.add(StoreFormState.reportImage0)
        reportList.add(StoreFormState.reportImage1)
        createCaseJsonBean.report =reportList

        createCaseJsonBean.service_id_list = StoreFormState.skuList

        createCaseJsonBean.goods_id_list =  StoreFormState.serviceList

        // Gson turns the whole bean into a JSON string, and it is sent as the request body with a
        // UTF-8 JSON media type.
        var body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
                Gson().toJson(createCaseJsonBean))
        val shopApi = ApiClient.apiService
        val call = shopApi.createCase(body)
        call.enqueue(CreateCaseCallback(this@CreateCaseActivity))
    }
    /**
     * StoreFormState lives outside this activity, so its values stay after the screen closes until
     * reset runs. Strings are set to "" and lists are cleared in place, so other holders of those
     * list objects see them empty.
     */
    fun reset(){
        StoreFormState.categoryId = ""
        StoreFormState.accountName = ""
        StoreFormState.avatarUrl = ""
        StoreFormState.mechanicId = ""
        StoreFormState.customerName = ""
        StoreFormState.customerPhone = ""
        StoreFormState.birthday = ""
        StoreFormState.height = ""
        StoreFormState.weight = ""
        StoreFormState.career = ""
        StoreFormState.skin = ""
        StoreFormState.diagnosis = ""
        StoreFormState.beforePhotoUrl = ""
        StoreFormState.afterPhotoUrl = ""
        StoreFormState.reportImage0 = ""
        StoreFormState.reportImage1 = ""
        StoreFormState.suggestText = ""
        StoreFormState.suggestImages.clear()
        StoreFormState.productText = ""
        StoreFormState.productImages.clear()
        StoreFormState.processText = ""
        StoreFormState.processImages.clear()
        StoreFormState.processRecordText = ""
        StoreFormState.processRecordImages.clear()
        StoreFormState.compareText = ""
        StoreFormState.compareImages.clear()
        StoreFormState.analysisText = ""
        StoreFormState.analysisImages.clear()
        StoreFormState.commentText = ""
        StoreFormState.commentImages.clear()

        StoreFormState.skuList.clear()
        StoreFormState.serviceList.clear()
    }

    /**
     * Results go to super first, then to ImagePicker, so picks started from this screen's pages
     * get their result.
     */
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The same forwarding is needed for permission results, so the picker can carry on after
        // the user answers a permission prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    override fun initListener() {
        findViewById<CustomViewPage>(ViewIds.viewPage).addOnPageChangeListener( CreatePageChangeListener(this))
        findViewById<TextView>(ViewIds.tvNext).setOnClickListener(NextStepClickListener())

    }

    override fun initView() {
        setBlackTitle("新建案例")

        // The order in which fragments are added fixes the page indices that step and the next
        // button depend on.
        fragments.add(CaseAddFragment())
        fragments.add(CasePhotoFragment())
        fragments.add(StoreAnalysisFragment())
        fragments.add(ServiceSelectFragment())
        findViewById<CustomViewPage>(ViewIds.viewPage).adapter = TitleStatePagerAdapter(titles, fragments, supportFragmentManager)
        findViewById<CustomViewPage>(ViewIds.viewPage).setCanScroll(true)
    }

    /**
     * Nothing is loaded up front. The pages work from StoreFormState, and data goes to the server
     * only in submitCase.
     */
    override fun initData() {
    }
}
