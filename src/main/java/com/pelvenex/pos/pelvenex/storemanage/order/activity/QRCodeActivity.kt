/*
 * Shows a payment QR code for an order and queries the server for its payment status on a timer.
 * The order bean arrives as a serializable extra. initView draws the price, the QR image and the
 * shop branding, and the layout and branding are chosen by build flavor. initData schedules
 * pollRunnable on the handler, and the companion accessors expose the elapsed time, timeout,
 * handler, runnable and status request to code outside the class. initListener puts finishCallback
 * in the shared SuccessHolder, which PayResultActivity calls on success, and onDestroy stops the
 * polling and removes the callback.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.widget.TextView
import app.net.ApiClient
import app.order.events.UserStore
import app.res.ViewIds
import app.util.ImageLoader
import app.util.PriceFormatter
import app.util.enqueue
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.BuildConfig
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCreateBean.DataBean
import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder

/**
 * 二维码
 */
class QRCodeActivity : BaseTitleActivity() {
    companion object QRCodeCompanion {
        val beanKey: String
            get() = "qrcode_activity_bean"

        fun start(bean: DataBean) {
            val intent = Intent(HFApplication.instance, QRCodeActivity::class.java)
            intent.putExtra(beanKey, bean)
            HFApplication.instance.startActivity(intent)
        }

        /**
         * setElapsedPollMillis lets outside code add up time against timeoutMillis; nothing in
         * this class changes the value itself.
         */
        fun getElapsedPollMillis(activity: QRCodeActivity) = activity.elapsedPollMillis

        fun setElapsedPollMillis(activity: QRCodeActivity, millis: Int) { activity.elapsedPollMillis = millis }

        fun getTimeoutMillis(activity: QRCodeActivity) = activity.timeoutMillis

        fun getHandler(activity: QRCodeActivity) = activity.handler

        fun getPollRunnable(activity: QRCodeActivity): Runnable = activity.pollRunnable

        fun runPayStatusQuery(activity: QRCodeActivity) = activity.requestPayStatus()
    }

    /** 订单数据 */
    private var bean: DataBean? = null

    private var elapsedPollMillis = 0
    /**
     * 1000 * 120 = 120 000 ms, or two minutes.
     */
    private val timeoutMillis = 1000 * 120
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread, so posted runnables run there.
     */
    private val handler = Handler()
    private val pollRunnable = QRCodePollRunnable(this)
    /**
     * One instance is kept so that onDestroy can tell, by identity, whether SuccessHolder still
     * holds this screen's callback.
     */
    private val finishCallback = QRCodeFinishCallback(this)

    override fun getLayoutId(): Int {
        return if (BuildConfig.FLAVOR == "leilei") {
            R.layout.activity_qrcode_leilei
        } else {
            R.layout.activity_qrcode
        }
    }

    override fun initData() {
        // Only the first query is scheduled here, 2000 ms after initData.
        handler.postDelayed(pollRunnable, 2000)
    }

    override fun onDestroy() {
        // Drops any pending poll, so no query runs for a destroyed screen.
        handler.removeCallbacks(pollRunnable)
        // Clears the shared slot only if it still holds this screen's callback, so a newer
        // registration is kept.
        if (SuccessHolder.listener === finishCallback) {
            SuccessHolder.listener = null
        }
        super.onDestroy()
    }


    override fun initListener() {
        SuccessHolder.listener = finishCallback
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The cast throws if the extra is missing, so bean is non-null for the rest of initView.
        bean = intent.getSerializableExtra(beanKey) as DataBean
        setTitle("二维码收款")
        findViewById<TextView>(ViewIds.tvPrice)!!.text = bean?.let { PriceFormatter.formatYuan(it.order_pay_price.toDouble()) }.toString()
        ImageLoader.setImageUri(findViewById(ViewIds.sdvImg), bean?.qr_url ?: "")
        // Matches the flavor check in getLayoutId, so these lookups run against the leilei layout.
        if (BuildConfig.FLAVOR == "leilei") {
            findViewById<TextView?>(ViewIds.tvTitle)!!.text = "晨曦丽人官方认证·" + UserStore.loginInfo.shopInfo.shop_name
            findViewById<SimpleDraweeView?>(ViewIds.sdv)!!.setActualImageResource(R.drawable.leilei_logo)
        } else {
            // Other flavors show the shop's own picture, or an empty URI when the shop has none.
            ImageLoader.setImageUri(findViewById(ViewIds.sdv), UserStore.loginInfo.shopInfo.shop_pic ?: "")
        }
    }

    fun requestPayStatus() {
        // Uses an empty order code when bean is null; the reply goes to QRCodePayCallback along
        // with this activity.
        ApiClient.apiService.fetchPayStatus(bean?.order_code ?: "").enqueue(QRCodePayCallback(this))
    }
}
