/*
 * Result screen shown after a case is submitted, and it closes itself after 30 seconds. start
 * passes an integer status under the shared key. initView shows the success icon and texts only
 * for status 0. initListener creates and starts the timer, whose onFinish calls finish. onDestroy
 * cancels the timer only if it was created.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.content.Intent
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import app.res.ViewIds

class CaseResultActivity : BaseTitleActivity() {

    private var status =0
    private lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId(): Int =R.layout.activity_case_result

    private fun createTimer() {
        // 30000 ms in total with 1000 ms ticks. The ticks do nothing; only the final finish
        // matters.
        countDownTimer =object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finish()
            }
        }
    }

    override fun initListener() {
        createTimer()
        countDownTimer.start()
    }

    override fun onDestroy() {
        // The lateinit timer exists only after initListener has run, so the guard avoids touching
        // an uninitialized property.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    override fun initView() {

        // A missing extra defaults to 0, which shows the success layout.
        status= intent.getIntExtra(statusKey,0)
        // Any status other than 0 leaves the layout's default content unchanged.
        when(status){
            0->{
                setTitle("提交成功")
                findViewById<ImageView>(ViewIds.ivPayIcon).setImageResource(R.drawable.pay_success_icon)
                findViewById<TextView>(ViewIds.tvPayStatus).setText("提交成功")
                findViewById<TextView>(ViewIds.tvContent).setText("您的案例已提交，请等待后台审核")
            }
            else->{}
        }
    }

    companion object{
        /**
         * start and initView both use this key through getStatusKey, so the extra is written and
         * read under the same name.
         */
        private var statusKey="CURR_STATUS"

        fun getStatusKey(): String{
            return statusKey

        }

        fun start(status:Int){
            var app= HFApplication.instance
            var intent = Intent(app, CaseResultActivity::class.java)
            intent.putExtra(getStatusKey(),status)
            app.startActivity(intent)
        }
    }
}
