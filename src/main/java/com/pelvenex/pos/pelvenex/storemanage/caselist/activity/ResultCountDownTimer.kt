/*
 * Runs the countdown on the result page, rewrites tvCountDown on each tick and finishes the
 * activity when the time is up.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView
import app.util.DateUtil
import com.pelvenex.pos.leilei.R

/**
 * 结果页面的定时器
 */
class ResultCountDownTimer(private val activity: CaseResultActivity, millisInFuture: Long,
                           countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Takes the field after the first colon of formatDuration's text, so "00:05" would give
        // "05". A "00" value is skipped, and the label keeps the last number it showed.
        val second = DateUtil.formatDuration(millisUntilFinished).split(":")[1]
        if (second != "00") {


            val desc = "该页面会在 <font  color=\"#666666\"><b>$second </b></font>秒后自动关闭"
            activity.findViewById<TextView>(R.id.tvCountDown).text = Html.fromHtml(desc)
        }
    }
}
