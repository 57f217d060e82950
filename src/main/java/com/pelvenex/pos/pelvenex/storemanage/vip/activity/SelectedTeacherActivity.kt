/*
 * Lets staff pick a service technician from a list fetched from the server and, for an order,
 * sends the pick back. initView reads the order code and the only-choice flag from the intent and
 * builds the adapter over teacherList. initData fetches the list into a callback, and initListener
 * hooks item clicks. The click listener and the callbacks reach the activity through its internal
 * fields and sendSelection, which posts the chosen technician's id and name with the order code.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.CommonDialog
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.TeacherSelectAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean
import kotlinx.android.synthetic.main.activity_selected_teacher.*

/**
 *
 *  功能描述: 选择服务技师 Activity
 *
 */
class SelectedTeacherActivity : BaseTitleActivity() {

    internal var teacherList = ArrayList<MyMechanicListBean.DataBean>()
    internal lateinit var selectedTeacherRvAdapter: TeacherSelectAdapter // 服务技师列表适配器
    internal lateinit var comStyleDialog: CommonDialog
    // Stays empty when the screen is opened through startForResult, which puts no extras on the
    // intent; onlyChoice then stays false.
    private var orderCode = ""
    internal var onlyChoice = false

    override fun getLayoutId(): Int {
        return R.layout.activity_selected_teacher
    }

    /**
     * 初始化 View
     */
    override fun initView() {
        // 获取 orderCode
        orderCode = intent.getStringExtra(orderCodeKey) ?: ""
        // 获取是否只选择技师
        onlyChoice = intent.getBooleanExtra(onlyChoiceKey, false)
        // 背景设置白色
        llTitleRootBlack.setBackgroundColor(Color.WHITE)
        setBlackTitle("选择服务技师")
        // 创建 Dialog
        comStyleDialog = CommonDialog(this)
        // 创建适配器
        rvSelectedTeacher.layoutManager = LinearLayoutManager(this)
        selectedTeacherRvAdapter = TeacherSelectAdapter(teacherList)
        rvSelectedTeacher.adapter = selectedTeacherRvAdapter
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        subscribe(ApiClient.apiService.fetchMechanicList("2"), SelectedTeacherListCallback(this))
    }

    /**
     * 服务技师点击事件
     */
    override fun initListener() {
        // Relies on initView having assigned the lateinit adapter first, or this access throws.
        selectedTeacherRvAdapter.setOnItemClickListener(SelectedTeacherItemClickListener(this))
    }

    /**
     * 发送网络请求, 选择技师
     * @param bean 技师信息
     */
    internal fun sendSelection(bean: MyMechanicListBean.DataBean) {
        val param = HashMap<String, String>()
        param["order_code"] = orderCode
        // The id is sent in its string form, so an id of 42 becomes "42"; every value in the map
        // is a string.
        param["order_service_mechanic_id"] = bean.shop_account_id.toString()
        param["order_service_mechanic_name"] = bean.shop_account_name
        subscribe(ApiClient.apiService.remarkOrder(param), SelectedTeacherSubmitCallback(this))
    }

    companion object Launcher {
        var mechanicBeanKey = "my_mechanic_list_bean_data_bean"
        /**
         * 0x100 is 256; the calling activity gets the same code back in its own onActivityResult.
         */
        var requestCode = 0x100
        var orderCodeKey = "selected_teacher_activity_order_code"
        var onlyChoiceKey = "only_choice_teacher"

        /**
         * 开启选择服务技师界面
         * @param context 当前界面
         */
        fun startForResult(context: BaseActivity) {
            val intent = Intent(context, SelectedTeacherActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * 为订单开启选择服务技师界面
         * @param orderCode 订单号
         * @param onlyChoice 是否仅选择技师
         */
        fun startWithOrder(orderCode: String, onlyChoice: Boolean) {
            // Started from the application context rather than from an activity, so no result
            // comes back to any caller here.
            val intent = Intent(HFApplication.instance, SelectedTeacherActivity::class.java)
            intent.putExtra(orderCodeKey, orderCode)
            intent.putExtra(onlyChoiceKey, onlyChoice)
            HFApplication.instance.startActivity(intent)
        }
    }
}
