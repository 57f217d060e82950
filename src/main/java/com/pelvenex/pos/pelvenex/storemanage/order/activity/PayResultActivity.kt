/*
 * Shows the outcome of a payment collection and passes it on to the rest of the order flow. start
 * sends the outcome as a boolean extra. initView reads it, sets the title, icon and text, and
 * posts it on EventHub.onOrderGetMoney, which the order-detail screen observes in order to reload.
 * On success it also calls the listener held in SuccessHolder, which QRCodeActivity sets to its
 * own callback while it is alive. initListener starts a countdown timer and wires the comment
 * link, and onDestroy cancels the timer.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.order.events.EventHub
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder

/**
 * 收款结果
 */
class PayResultActivity : BaseTitleActivity() {
    /** 收款是否成功 */
    private var success = false
    /**
     * lateinit because the timer is created in initListener; onDestroy checks isInitialized, so
     * destroying the screen before that point does not throw.
     */
    private lateinit var countDownTimer: CountDownTimer

    companion object PayResultCompanion {
        /** 收款状态 */
        val statusKey = "pay_status"

        fun start(isSuccess: Boolean) {
            val intent = Intent(HFApplication.instance, PayResultActivity::class.java)
            intent.putExtra(statusKey, isSuccess)
            HFApplication.instance.startActivity(intent)
        }

        /**
         * Exposes the private success flag to code outside the class.
         */
        fun isSuccess(activity: PayResultActivity) = activity.success
    }

    private fun startCountDownTimer() {
        // PayCountDownTimer gets this activity plus 30 * 1000 = 30 000 and 1000 as its two times.
        countDownTimer = PayCountDownTimer(this, 30 * 1000, 1000)
    }

    private fun showPayResult() {
        if (success) {
            // 成功
            setTitle("收款成功")
            findViewById<ImageView>(ViewIds.ivPayIcon).setImageResource(R.drawable.pay_success_icon)
            findViewById<TextView>(ViewIds.tvPayStatus).run {
                text = "收款成功"
            }
            // When no QR screen has registered a listener, nothing is called; the failure branch
            // never calls it.
            SuccessHolder.listener?.onSuccess()
        } else {
            // 失败
            setTitle("收款失败")
            findViewById<ImageView>(ViewIds.ivPayIcon).setImageResource(R.drawable.pay_fail_icon)
            findViewById<TextView>(ViewIds.tvPayStatus).run {
                text = "收款失败"
            }
        }

        // Posted in both branches, so observers receive either true or false.
        EventHub.onOrderGetMoney.postValue(success)
    }

    override fun initListener() {
        startCountDownTimer()
        countDownTimer.start()

        findViewById<TextView>(ViewIds.tvScanComment).setOnClickListener(RefundDialogClickListener(this))
    }

    override fun initView() {
        // success defaults to false when the extra is missing, so a launch without it shows the
        // failure state.
        success = intent.getBooleanExtra(statusKey, false)
        showPayResult()

        // INVISIBLE hides the view while ServiceStateHolder.isMemberCheckout, but it still takes up
        // its layout space.
        findViewById<TextView>(ViewIds.tvScanComment).visibility = if (ServiceStateHolder.isMemberCheckout) { View.INVISIBLE } else { View.VISIBLE }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_page_result
    }

    override fun onDestroy() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }
}
