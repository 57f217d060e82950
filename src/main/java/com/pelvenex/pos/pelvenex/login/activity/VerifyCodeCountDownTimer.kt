/*
 * Updates the verify-code button on each tick, showing the seconds left while disabled, and
 * re-enables it once the seconds field reads 00.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.os.CountDownTimer
import app.util.DateUtil
import kotlinx.android.synthetic.main.activity_login.*

/** 验证码倒计时 - VerifyCodeCountDownTimer 类 */
internal class VerifyCodeCountDownTimer(
        private val activity: LoginActivity,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // Takes the second colon-separated field, so "00:45" gives "45" and the label "45s后重新获取";
        // a string without a colon would throw.
        val time = DateUtil.formatDuration(millisUntilFinished).split(":")[1]
        if (time == "00") {
            activity.llVerifyCode.isEnabled = true
            activity.tvVerifyCode.text = "获取验证码"
        } else {
            activity.tvVerifyCode.text = "${time}s后重新获取"
            activity.llVerifyCode.isEnabled = false
        }
    }
}
