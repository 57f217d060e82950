/*
 * Countdown for PayResultActivity. Each tick writes the remaining seconds into tvCountDown as
 * HTML. On finish it posts the payment outcome to EventHub.onOrderGetMoney, notifies the
 * SuccessHolder listener if one is set, and closes the activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView
import app.res.ViewIds
import app.order.events.EventHub
import app.util.DateUtil
import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder

/**
 * 支付结果自动关闭页面
 */
class PayCountDownTimer internal constructor(
    private val activity: PayResultActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // The seconds shown are the field after the first colon in DateUtil.formatDuration's
        // output.
        val second: String =
            DateUtil.formatDuration(millisUntilFinished).split(":")[1]

        // A tick whose seconds read "00" leaves the previous text on screen.
        if (second != "00") {
            val htmlStr: String =
                "该页面会在 <font  color=\"#666666\"><b>" + second + " </b></font>秒后自动关闭"
            activity.findViewById<TextView>(ViewIds.tvCountDown).text = Html.fromHtml(htmlStr)
        }
    }

    /**
     * 倒计时结束：发送支付结果并关闭页面
     */
    override fun onFinish() {
        EventHub.onOrderGetMoney.postValue(PayResultActivity.isSuccess(activity))

        // The success listener is called before finish, while the activity is still open.
        SuccessHolder.listener?.onSuccess()

        activity.finish()
    }

}
