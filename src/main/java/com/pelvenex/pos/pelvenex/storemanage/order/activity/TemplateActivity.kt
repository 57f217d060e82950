package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.net.ApiClient
import app.api.NetResult
import app.order.events.EventHub
import app.util.GsonBuild
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.TemplateLeftAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.TemplateRightAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.MyReplyModelBean
import kotlinx.android.synthetic.main.activity_template.*
import retrofit2.Response

class TemplateActivity : BaseTitleActivity() {

    private val categoryNames = ArrayList<String>()
    private val modelList = ArrayList<MyReplyModelBean.DataBean.ModelListBean>()
    /**
     * Keyed by category name; a left-list position reaches a list only through categoryNames.
     */
    private val modelsByCategory = HashMap<String, List<MyReplyModelBean.DataBean.ModelListBean>>()
    private lateinit var leftAdapter: TemplateLeftAdapter
    private lateinit var rightAdapter: TemplateRightAdapter

    override fun getLayoutId(): Int = R.layout.activity_template

    override fun initView() {
        llTitleRootBlack.setBackgroundColor(Color.WHITE)
        setBlackTitle("选择模版")

        rvLeft.layoutManager = LinearLayoutManager(this)
        leftAdapter = TemplateLeftAdapter(this, categoryNames)
        rvLeft.adapter = leftAdapter

        rvRight.layoutManager = LinearLayoutManager(this)
        rightAdapter = TemplateRightAdapter(this, modelList)
        rvRight.adapter = rightAdapter
        EventHub.getDefault().post(0)
    }

    override fun initListener() {
        leftAdapter.setOnItemClickListener { position ->
            leftAdapter.setmCheckPosition(position)
            modelList.clear()
            // Positions index categoryNames, which skips empty names even though their lists are
            // stored in the map.
            val key = categoryNames[position]
            val list = modelsByCategory[key]
            if (list != null) {
                modelList.addAll(list)
            }
            rightAdapter.setNewData(modelList)
        }
    }

    override fun initData() {
        val call = ApiClient.apiService.myReplyModel()
        request(call, object : ApiCallback<NetResult<String?>> {
            override fun onSuccess(response: Response<NetResult<String?>>?) {
                val bean = GsonBuild.fromJson<MyReplyModelBean?>(response?.body())
                val status = bean?.isStatus()
                if (status == true) {
                    val data = bean?.data
                    // A null or empty reply still refreshes both sides, leaving them empty.
                    if (data != null && data.isNotEmpty()) {
                        for (dataBean in data) {
                            val categoryName = dataBean.categoryName
                            if (!TextUtils.isEmpty(categoryName)) {
                                categoryNames.add(categoryName)
                            }
                            val list = dataBean.modelList
                            // A repeated name is listed twice on the left, and both rows show the
                            // list stored last.
                            modelsByCategory[categoryName] = list
                        }
                    }
                    leftAdapter.notifyDataSetChanged()
                    modelList.clear()
                    // The right side opens on this fixed category; if the reply lacks it, the
                    // right side stays empty until a left item is tapped.
                    val firstDefault = modelsByCategory["常用回复"]
                    if (firstDefault != null) {
                        modelList.addAll(firstDefault)
                    }
                    rightAdapter.setNewData(modelList)
                }
            }

            // A failed request leaves both lists empty, with no message.
            override fun onError(response: Response<NetResult<String?>>?) {}
        })
    }
}
