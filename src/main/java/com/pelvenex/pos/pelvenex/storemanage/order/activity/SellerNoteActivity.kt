/*
 * Edits the seller note and reservation for one order. launch passes the order code, initView
 * reads it, and initData loads the existing remark info. Listeners on the teacher row, date row,
 * tag panel, note box and buttons write into the reservation fields held here. The chosen teacher
 * comes back through onActivityResult, which stores the mechanic and shows its avatar and name.
 * submitReserve checks the mechanic and time before posting everything, and onDestroy detaches the
 * listeners left on the shared date picker and tag panel.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.net.ApiClient
import app.util.ImageLoader
import app.util.ReservationDatePicker
import app.util.TagPanel
import app.util.execute
import app.util.showToast
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean
import kotlinx.android.synthetic.main.activity_seller_note.*

/*
 * 商家备注
 */
class SellerNoteActivity : BaseTitleActivity() {
    // Kept in a field so the exact instance registered with TagPanel can be removed again in
    // onDestroy.
    private val tagSelectListener = SellerNoteTagSelectListener(this)

    override fun initData() {
        loadDetail()
    }

    /**
     * 订单编号
     */
    private var orderCode = ""

    /**
     * 备注
     */
    private var remark = ""

    companion object {

        private var orderCodeKey = "order_code"

        fun launch(orderCode: String) {
            val intent = Intent(HFApplication.instance, SellerNoteActivity::class.java)

            intent.putExtra(SellerNoteActivity.orderCodeKey, orderCode) // 订单编号

            HFApplication.instance.startActivity(intent)
        }
    }

    override fun initListener() {
        llChoiceTeacher.setOnClickListener(SellerNoteTeacherClickListener(this))
        llChoiceDate.setOnClickListener(SellerNoteDateClickListener(this))
        // The date picker is a shared instance, so its listener must be cleared in onDestroy.
        ReservationDatePicker.getInstance().setListener(SellerNoteDateSelectListener(this))
        tvCancel.setOnClickListener(SellerNoteCloseClickListener(this))
        tvSave.setOnClickListener(SellerNoteTagClickListener(this))
        TagPanel.setSelectListener(tagSelectListener)
        etNoteContent.addTextChangedListener(SellerNoteRemarkTextWatcher(this))
    }

    override fun initView() {
        setBlackTitle("商家备注")
        orderCode = intent.getStringExtra(orderCodeKey) ?: ""
    }

    override fun getLayoutId() = R.layout.activity_seller_note

    override fun onDestroy() {
        TagPanel.clearSelectListener(tagSelectListener)
        // Drops this activity from the shared picker so later date picks do not reach a destroyed
        // screen.
        ReservationDatePicker.getInstance().setListener(null)
        super.onDestroy()
    }

    /**
     * 加载备注信息
     */
    private fun loadDetail() {
        ApiClient.apiService.fetchOrderRemarkInfo(orderCode)
            .execute(SellerNoteRemarkCallback(this))
    }

    /**
     * 选中的技师
     */
    private var selectedMechanic: MyMechanicListBean.DataBean? = null

    /**
     * 选中的服务 ID 集合
     */
    private val selectedServiceIds = hashSetOf<Int>()

    /**
     * 选择服务 map
     */
    private val detailMap = hashMapOf<Int, HashSet<Int>>()

    /**
     * 标签列表
     */
    private val tags = arrayListOf<MyGetTagListBean.DataBean>()

    /**
     * 预约时间
     */
    private var reserveTime = ""

    /**
     * 预约技师 id
     */
    private var mechanicId = ""

    fun setMechanicId(id: String) { mechanicId = id }

    fun getReserveTime() = reserveTime

    fun setReserveTime(time: String) { reserveTime = time }

    fun setRemark(text: String) { remark = text }

    fun getTags() = tags

    fun getSelectedServiceIds() = selectedServiceIds

    fun getDetailMap() = detailMap

    /**
     * 提交预约
     */
    internal fun submitReserve() {
        // A missing mechanic is reported before a missing time, and either one stops the submit
        // before any request is made.
        if (mechanicId.isEmpty()) {
            showToast("请选择预约技师")
            return
        }
        if (reserveTime.isBlank()) {
            showToast("请选择预约时间")
            return
        }
        // Joins the service ids with a trailing comma: ids 3 and 7 give "3,7," in the hash set's
        // iteration order, and no ids give an empty string.
        val builder = StringBuilder()
        for (id in selectedServiceIds) {
            builder.append(id)
            builder.append(",")
        }
        val map = hashMapOf<String, String>()
        map["order_code"] = orderCode
        map["reserve_mechanic_id"] = mechanicId
        // Name and time come from the mechanic chosen in onActivityResult; if only setMechanicId
        // was called, both are sent empty.
        map["reserve_mechanic_name"] = selectedMechanic?.shop_account_name ?: ""
        map["order_service_time"] = selectedMechanic?.shop_account_ctime ?: ""
        map["reserve_time"] = reserveTime
        map["reserve_detail"] = builder.toString()
        map["reserve_remark"] = remark

        ApiClient.apiService.remarkOrder(map)
            .execute(SellerNoteSaveCallback(this))
    }

    // Requests the mechanic list with the fixed argument "2"; SellerNoteAvatarCallback receives
    // this activity and the given id.
    internal fun fetchDetail(mechanicId: Int) {
        ApiClient.apiService
            .fetchMechanicList("2")
            .execute(SellerNoteAvatarCallback(this, mechanicId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val bean: MyMechanicListBean.DataBean

        if (requestCode == SelectedTeacherActivity.requestCode) {
            // If data or the extra is null, the cast to the non-null type throws.
            bean = data?.getSerializableExtra(SelectedTeacherActivity.mechanicBeanKey) as MyMechanicListBean.DataBean
            selectedMechanic = bean
            sdvAvatar.visibility = View.VISIBLE
            ImageLoader.loadImage(sdvAvatar, bean.shop_account_img)
            tvName.text = bean.shop_account_name
            // Keeps mechanicId in step with the chosen bean so the first check in submitReserve
            // passes.
            mechanicId = "${selectedMechanic?.shop_account_id ?: ""}"
        }
    }
}
