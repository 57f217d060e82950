/*
 * Two-pane picker for reply templates: category names on the left and the templates of the chosen
 * category on the right. initData fetches the groups, fills categoryNames and modelsByCategory,
 * and shows the "常用回复" group on the right by default. Tapping a left item publishes its position
 * through EventHub.leftPosition and refills modelList from the map. The adapters are built on
 * these same list objects, so the code changes the lists in place and then calls
 * notifyDataSetChanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.ErrorObserver
import app.order.events.EventHub
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.TemplateLeftAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.TemplateRightAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.MyReplyModelBean
import kotlinx.android.synthetic.main.activity_template.*

class TemplateActivity : BaseTitleActivity() {

    private val categoryNames = ArrayList<String>()
    private val modelList = ArrayList<MyReplyModelBean.DataBean.ModelListBean>()
    // Keyed by group_name, which also includes groups with empty names that never appear in
    // categoryNames.
    private val modelsByCategory = HashMap<String, List<MyReplyModelBean.DataBean.ModelListBean>>()
    private lateinit var leftAdapter: TemplateLeftAdapter
    private lateinit var rightAdapter: TemplateRightAdapter

    override fun getLayoutId(): Int = R.layout.activity_template

    companion object {
        fun getCategoryNames(activity: TemplateActivity) = activity.categoryNames

        fun getModelList(activity: TemplateActivity) = activity.modelList

        fun getModelsByCategory(activity: TemplateActivity) = activity.modelsByCategory

        fun getLeftAdapter(activity: TemplateActivity) = activity.leftAdapter

        fun getRightAdapter(activity: TemplateActivity) = activity.rightAdapter
    }

    override fun initView() {
        llTitleRootBlack.setBackgroundColor(Color.WHITE)
        setBlackTitle("选择模版")

        rvLeft.layoutManager = LinearLayoutManager(this)
        leftAdapter = TemplateLeftAdapter(this, categoryNames)
        rvLeft.adapter = leftAdapter

        rvRight.layoutManager = LinearLayoutManager(this)
        rightAdapter = TemplateRightAdapter(this, modelList)
        rvRight.adapter = rightAdapter
        // Sets the shared selection to index 0 before any data arrives; postValue hands the value
        // to the main thread later.
        EventHub.leftPosition.postValue(0)
    }

    override fun initListener() {
        leftAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
          override fun onItemClick(holder: BaseViewHolder2, position: Int) {
            // Set synchronously here, since click callbacks run on the main thread.
            EventHub.leftPosition.value = position
            modelList.clear()
            // The position indexes categoryNames, which holds only non-empty names in response
            // order.
            val key = categoryNames[position]
            val list = modelsByCategory[key]
            if (list != null) {
                modelList.addAll(list)
            }
            // A category with no stored list leaves the right pane empty.
            rightAdapter.notifyDataSetChanged()
          }
        })
    }

    override fun initData() {
        val call = ApiClient.apiService.myReplyModel()
        request(call, object : ErrorObserver<MyReplyModelBean>() {
            override fun onResult(bean: MyReplyModelBean) {
                val status = bean.code == "0"
                // Any code other than "0" leaves both panes unchanged and shows no message.
                if (status) {
                    val data = bean?.data
                    if (data != null && data.isNotEmpty()) {
                        for (dataBean in data) {
                            val categoryName = dataBean.group_name
                            if (!TextUtils.isEmpty(categoryName)) {
                                // Duplicate group names are each added to the left list, while the
                                // map keeps the list of the last one.
                                categoryNames.add(categoryName)
                            }
                            val list = dataBean.model_list
                            // Stored even when the name is empty, so that group's templates can't
                            // be reached from the left list.
                            modelsByCategory[categoryName] = list
                        }
                    }
                    leftAdapter.notifyDataSetChanged()
                    modelList.clear()
                    // The right pane starts with this group whatever sits at index 0; if the group
                    // is absent, it starts empty.
                    val firstDefault = modelsByCategory["常用回复"]
                    if (firstDefault != null) {
                        modelList.addAll(firstDefault)
                    }
                    rightAdapter.notifyDataSetChanged()
                }
            }

            // A failed request leaves both lists empty and shows the error message.
            override fun showError(errorString: String) {
                Toast.makeText(this@TemplateActivity, errorString, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
