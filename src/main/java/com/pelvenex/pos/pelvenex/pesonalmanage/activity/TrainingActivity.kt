/*
 * Shows training material filtered by a course type chosen from a fixed list of course titles. The
 * tapped title's position plus one is sent as the type, so the order of courseTitles decides which
 * type each title requests. The first load uses type "1", which matches the first title. Tapping
 * the course label calls showItems on the course adapter. Picking an item updates the label and
 * reloads trainItems in place so the training adapter keeps its reference.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.BaseObserver
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.adapter.ChangeStoreAdapter
import com.pelvenex.pos.pelvenex.pesonalmanage.adapter.TrainingAdapter
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.TrainIndexBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import kotlinx.android.synthetic.main.activity_training.*

class TrainingActivity : BaseTitleActivity() {
    internal lateinit var mAdapter: TrainingAdapter
    private lateinit var mCourseAdapter: ChangeStoreAdapter
    internal val trainItems = ArrayList<TrainIndexBean.DataBean>()
    // Position i in this list maps to request type i + 1, so its order and the server's type
    // numbering must agree.
    internal val courseTitles = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_training

    override fun initView() {
        setBlackTitle("干货培训", true)
        rvTrain.layoutManager = LinearLayoutManager(this)
        mAdapter = TrainingAdapter(trainItems)
        rvTrain.adapter = mAdapter

        // The course adapter is created here, during initView, because initListener attaches its
        // click handler to that lateinit field.
        initCourseList()
    }

    private fun initCourseList() {
        courseTitles.add("门店5S管理培训")
        courseTitles.add("美容服务技巧")
        courseTitles.add("店长班")
        courseTitles.add("服务话术培训")
        // Appending keeps existing mappings, but inserting or reordering shifts the type every
        // later title requests.
        courseTitles.add("皎皎丽人馆POS使用培训")

        rvTrainCourse.layoutManager = LinearLayoutManager(this)
        mCourseAdapter = ChangeStoreAdapter(courseTitles)
        rvTrainCourse.adapter = mCourseAdapter
    }

    override fun initData() {
        loadTrainByType("1")
    }

    override fun initListener() {
        tvTrainCourse.setOnClickListener {
            mCourseAdapter.showItems()
        }
        mCourseAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: BaseViewHolder2, position: Int) {
                tvTrainCourse.text = courseTitles[position]
                // For example, tapping the third title at position 2 sends type "3".
                loadTrainByType((position + 1).toString())
            }
        })
    }

    internal fun loadTrainByType(type: String) {
        subscribe(ApiClient.apiService.trainIndex(type),
            object : BaseObserver<TrainIndexBean>() {
                override fun onPreHandle(t: TrainIndexBean) {
                    when (t.code) {
                        "0" -> {
                            // Replacing the rows in place means an unsuccessful response keeps
                            // showing the previous course's items.
                            trainItems.clear()
                            trainItems.addAll(t.data)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }
}
