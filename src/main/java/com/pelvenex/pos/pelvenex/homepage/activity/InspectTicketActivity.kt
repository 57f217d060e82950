/*
 * Ticket checking screen: a click on the scan area starts MyScanActivity for a result,
 * onActivityResult takes the scanned string and sends it to the festival card use API, and
 * TicketQueryCallback fills the page and the record list. The companion getters expose the private
 * adapter, records list and request code to ScanClickListener and TicketQueryCallback, which live
 * in separate classes. Camera permission is requested in initView on API 23 and above when it is
 * not yet granted.
 */
package com.pelvenex.pos.pelvenex.homepage.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvenex.pos.leilei.R
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.homepage.bean.FestivalUseBean
import app.net.ApiClient
import app.util.Logger
import app.util.logWarn
import app.util.subscribe

/**
 * 验票
 */
class InspectTicketActivity : BaseTitleActivity(){
    /**
     * Filled in place by TicketQueryCallback through getRecordsOf, which then notifies the
     * adapter.
     */
    private var records = ArrayList<FestivalUseBean.DataBean.RecordsBean>()
    private val adapter by lazy(InspectTicketFactory(this))
    private var scanRequestCode = 0x1110
    private fun requestCameraPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1);
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the code ScanClickListener used are handled; result_type 1 carries the
        // scanned text, 2 is a parse failure that is only logged, and any other type or missing
        // extras do nothing.
        if(requestCode == scanRequestCode) {
            if(data != null) {
                data.extras?.let {
                    if (it.getInt("result_type") == 1) {
                        // A null result_string becomes an empty string, which is still sent to
                        // queryTicket.
                        val result = it.getString("result_string").let A@{
                            if (it == null) return@A ""
                            else return@A it
                        }
                        Logger.info("result = " + result)
                        queryTicket(result)
                    } else if (it.getInt("result_type") == 2) {
                        logWarn("解析二维码失败")
                    }
                }
            }
        }
    }
    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<FrameLayout>(ViewIds.flScan).apply { setOnClickListener(ScanClickListener(this@InspectTicketActivity)) }
    }

    override fun initView() {
        super.initView()
        setTitle("验票" , true)
        findViewById<RecyclerView>(ViewIds.rvRecord).run {
            layoutManager = LinearLayoutManager(this@InspectTicketActivity)
        }
        findViewById<RecyclerView>(ViewIds.rvRecord).run {
            adapter = this@InspectTicketActivity.adapter
        }
        requestCameraPermission()
    }

    override fun getLayoutId(): Int = R.layout.activity_inspect_ticket
    private fun queryTicket(code:String) {
        subscribe(ApiClient.apiService.useFestivalCard(code), TicketQueryCallback(this));
    }

    companion object {
        fun getAdapterOf(activity: InspectTicketActivity) = activity.adapter
        fun getRecordsOf(activity: InspectTicketActivity) = activity.records
        fun getScanRequestCodeOf(activity: InspectTicketActivity) = activity.scanRequestCode
    }

}
