/*
 * Lists withdraw records with sticky date headers, filtered by a range picked through the shared
 * DateTimePicker. initView shows today's date, builds the decoration and binds the adapter to the
 * records list. initData loads once with empty dates, and the picker listener stores each picked
 * range and reloads. loadRecords sends the range as one string, and WithdrawIndexCallback handles
 * the reply.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.DateTimePicker
import app.util.DateUtil
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter.WithdrawRecordAdapter
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.WithdrawIndexBean
import com.gavin.com.library.PowerfulStickyDecoration
import java.util.Date

class WithDrawRecordActivity : BaseTitleActivity() {

    internal lateinit var adapter: WithdrawRecordAdapter

    /**
     * The adapter is built over this same list, so changes to it appear only after the adapter is
     * notified.
     */
    internal val records = ArrayList<WithdrawIndexBean.DataBeanX>()

    internal var startDate: String = ""
    internal var endDate: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_record
    }

    override fun initView() {
        setBlackTitle("提现记录")
        // The label starts on today's date before any range is chosen.
        findViewById<TextView>(ViewIds.tvCurrDate).text = DateUtil.formatDay(Date())
        val decoration = PowerfulStickyDecoration.Builder
                .init(GroupHeaderAdapter(this))
                .build()
        findViewById<RecyclerView>(ViewIds.rvWithDrawRecord).layoutManager = LinearLayoutManager(this)
        adapter = WithdrawRecordAdapter(records)
        findViewById<RecyclerView>(ViewIds.rvWithDrawRecord).adapter = adapter
        findViewById<RecyclerView>(ViewIds.rvWithDrawRecord).addItemDecoration(decoration)
    }

    override fun initData() {
        loadRecords()
    }

    override fun initListener() {
        findViewById<ImageView>(ViewIds.ivChoiceDate).setOnClickListener(RecordClickListener(this))
        DateTimePicker.getInstance().setListener(RecordResultListener(this))
    }

    private class RecordClickListener(val activity: WithDrawRecordActivity): View.OnClickListener {
        override fun onClick(p0: View?) {
            DateTimePicker.getInstance().show(activity)
        }
    }

    private class RecordResultListener(val activity: WithDrawRecordActivity): DateTimePicker.DateTimeSelectListener {
        override fun onDateRangeSelected(startDate: String?, endDate: String?) {
            activity.startDate = startDate ?: ""
            activity.endDate = endDate ?: ""
            activity.loadRecords()
        }

        override fun onDateSelected(currentDate: String?) {
            // do nothing
        }
    }

    override fun onDestroy() {
        // Clearing the listener keeps the shared picker from holding this activity and calling
        // loadRecords after it is destroyed.
        DateTimePicker.getInstance().setListener(null)
        super.onDestroy()
    }

    internal fun loadRecords() {
        // The range goes as one string, start then end separated by a comma. Either side is empty
        // when no range has been picked.
        subscribe(ApiClient.apiService.fetchWithdrawIndex("$startDate,$endDate"), WithdrawIndexCallback(this))
    }

}
