/*
 * Lets the user choose a service from the shop goods list. initView registers with EventBus and
 * binds GoodsSelectAdapter over the services list. initData requests the goods list, and
 * initListener attaches the card button, the offline-service confirm button and item clicks.
 * Callbacks and listeners get the activity and reach the list and adapter through the getters. A
 * BanCardEvent closes the screen, and onDestroy unregisters from the bus.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.execute
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.bean.BanCardEvent
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.GoodsSelectAdapter
import kotlinx.android.synthetic.main.activity_select_service.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * 选择服务
 */
class SelectServiceActivity : BaseTitleActivity() {

    /**
     * 可选服务集合
     */
    private val services = arrayListOf<GoodsGetShopGoodsListBean.DataBean>()

    /**
     * 可选服务适配器
     */
    private lateinit var serviceAdapter: GoodsSelectAdapter

    override fun initData() {
        // Fixed arguments for the goods list request; ServiceListCallback receives this activity.
        ApiClient.apiService.fetchShopGoodsList("1", "0", "0")
            .execute(ServiceListCallback(this))
    }

    override fun initListener() {
        tvTitleRightBlack2.setOnClickListener(BanCardClickListener(this))
        tvTitleRightBlack.setOnClickListener(ServiceConfirmClickListener(this))
        // Needs serviceAdapter from initView, so initView must run before initListener.
        serviceAdapter.setOnItemClickListener(ServiceItemClickListener(this))
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so a BanCardEvent posted at any time in
        // between closes this screen.
        EventBus.getDefault().register(this)
        llTitleRootBlack.setBackgroundColor(Color.WHITE)
        setBlackTitle("选择服务")
        tvTitleRightBlack.text = "线下服务"
        tvTitleRightBlack2.text = "办卡"
        tvTitleRightBlack2.visibility = View.VISIBLE
        rvSelectedService.layoutManager = LinearLayoutManager(this)
        serviceAdapter = GoodsSelectAdapter(services)
        rvSelectedService.adapter = serviceAdapter
    }

    override fun getLayoutId() = R.layout.activity_select_service

    fun getServices() = services

    fun getServiceAdapter() = serviceAdapter

    /**
     * Delivered on the main thread; the event's contents are ignored and the screen just finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BanCardEvent) {
        finish()
    }

    companion object {

        /**
         * Binary literal for 512, the request code callers compare against.
         */
        private var requestCode = 0b1000000000

        private var beanKey = "goods_get_shop_goods_list_bean_data_bean"

        fun launch(context: BaseActivity) {
            val intent = Intent(context, SelectServiceActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }

        fun getRequestCode(): Int {
            return requestCode
        }

        fun getBeanKey(): String {
            return SelectServiceActivity.beanKey
        }

        fun getServices(activity: SelectServiceActivity) = activity.services

        fun getServiceAdapter(activity: SelectServiceActivity) = activity.serviceAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep a reference to the finished activity and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this)
    }
}
