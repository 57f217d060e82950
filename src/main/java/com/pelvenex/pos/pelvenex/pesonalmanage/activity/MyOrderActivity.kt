/*
 * Lists the user's orders under sticky group headers and reloads them for a date range derived
 * from a date picked in the shared DateTimePicker singleton. initView shows today's date, builds
 * the header decoration around a MyOrderHeaderProvider that receives this activity, and attaches
 * the adapter over orders. initData loads once while startDate and endDate are still empty. A
 * picked date is parsed and turned into a range from DateUtil.getFirstDay to DateUtil.getLastDay
 * before reloading, and orders is refilled in place so the adapter keeps its reference. onDestroy
 * removes the listener from the singleton.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.BaseObserver
import app.util.DateTimePicker
import app.util.DateUtil
import app.util.DensityUtils
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.adapter.MyOrderAdapter
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean
import com.gavin.com.library.PowerfulStickyDecoration
import kotlinx.android.synthetic.main.activity_my_order.*
import java.util.Date

class MyOrderActivity : BaseTitleActivity() {
    internal lateinit var myOrderRvAdapter: MyOrderAdapter
    internal val orders = ArrayList<OrderMyBean.DataBeanX>()
    /**
     * Both bounds stay empty until a date is picked, so the first request sends empty strings for
     * the range.
     */
    internal var startDate: String = ""
    internal var endDate: String = ""

    override fun getLayoutId(): Int = R.layout.activity_my_order

    override fun initView() {
        setTitle("我的订单", true)
        tvCurrDate.text = DateUtil.formatDay(Date())

        val headerBuilder = PowerfulStickyDecoration.Builder.init(MyOrderHeaderProvider(this))
        // Group header height is 50dp, converted to pixels for the current screen density.
        headerBuilder.setGroupHeight(DensityUtils.dpToPx(50f))
        val dataMyOrder = headerBuilder.build()

        rvMyOrder.layoutManager = LinearLayoutManager(this)
        myOrderRvAdapter = MyOrderAdapter(orders)
        rvMyOrder.adapter = myOrderRvAdapter
        rvMyOrder.addItemDecoration(dataMyOrder)
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        ivChoiceDate.setOnClickListener {
            DateTimePicker.getInstance().show(this@MyOrderActivity, 2)
        }
        DateTimePicker.getInstance().setListener(object : DateTimePicker.DateTimeSelectListener {
            override fun onDateSelected(dateTime: String?) {
                // A null pick is ignored, leaving the label, the range and the list unchanged.
                if (dateTime == null) return
                tvCurrDate.text = dateTime
                val date = DateUtil.parse(dateTime)
                // If the text does not parse, the label already shows the new text, but the range
                // and the list keep their old values.
                if (date != null) {
                    startDate = DateUtil.formatDay(DateUtil.getFirstDay(date))
                    endDate = DateUtil.formatDay(DateUtil.getLastDay(date))
                    loadOrders()
                }
            }

            override fun onDateRangeSelected(beginDate: String?, endDate: String?) {
            }
        })
    }

    internal fun loadOrders() {
        subscribe(ApiClient.apiService.orderMy(startDate, endDate),
            object : BaseObserver<OrderMyBean>() {
                override fun onPreHandle(t: OrderMyBean) {
                    when (t.code) {
                        "0" -> {
                            // Rows are replaced in place, and only when the response code is "0".
                            orders.clear()
                            orders.addAll(t.data)
                            myOrderRvAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        // The listener is cleared before the base teardown so the singleton stops calling into
        // this activity.
        DateTimePicker.getInstance().setListener(null)
        super.onDestroy()
    }

}
