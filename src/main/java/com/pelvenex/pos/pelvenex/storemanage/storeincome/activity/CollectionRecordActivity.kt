/*
 * Shows collection records for the range startDate to endDate, grouped under sticky headers whose
 * titles come from CollectionRecordGroupListener. reloadRecords fetches the current range into
 * CollectionRecordCallback. The date icon is handled by CollectionDateClickListener, and the
 * shared DateTimePicker reports picks to DateChangeCallback, which holds this activity. onDestroy
 * clears that listener.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.DateTimePicker
import app.util.DateUtil
import app.util.request
import com.gavin.com.library.PowerfulStickyDecoration
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter.CollectRecordAdapter
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsIncomeRecordBean
import kotlinx.android.synthetic.main.activity_collection_record.*
import java.util.Date

/**
 * 收款记录
 */
class CollectionRecordActivity : BaseTitleActivity() {

    internal var records:ArrayList<StatsIncomeRecordBean.DataBeanX> = ArrayList()
    /**
     * Both start empty and are passed unchanged to the first load. They are internal so other
     * classes holding this activity can change the range before calling reloadRecords.
     */
    internal var startDate=""
    internal var endDate=""

    internal lateinit var collRecordAdapter:CollectRecordAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_collection_record
    }

    override fun initData() {
        reloadRecords()
    }

    override fun initListener() {
        ivChoiceDate.setOnClickListener(CollectionDateClickListener(this))
        // DateTimePicker comes from getInstance, so it is shared beyond this screen, which is why
        // onDestroy must clear this listener.
        DateTimePicker.getInstance().setListener(DateChangeCallback(this))
    }

    override fun initView() {
        setBlackTitle("收款记录")
        // Shows today's date, which is set independently of startDate and endDate.
        tvCurrDate.text=DateUtil.formatDay(Date())
        //分组标题
        val groupDecoration= PowerfulStickyDecoration.Builder.init(CollectionRecordGroupListener(this)).build()
        //rv
        rvCollRecord.layoutManager=LinearLayoutManager(this)
        collRecordAdapter=CollectRecordAdapter(records)
        rvCollRecord.adapter=collRecordAdapter
        rvCollRecord.addItemDecoration(groupDecoration)
    }

    /**
     * Each call issues a fresh request with whatever startDate and endDate hold at that moment.
     * Nothing here clears records first.
     */
    internal fun reloadRecords(){
        request(ApiClient.apiService.fetchIncomeRecord(startDate,endDate),CollectionRecordCallback(this))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the shared picker no longer references
        // DateChangeCallback and, through it, this activity.
        DateTimePicker.getInstance().setListener(null)
        super.onDestroy()
    }
}
