/*
 * Runs the phone login screen in two modes, password and SMS code, and llVerifyCode's visibility
 * alone records which mode is active. Text watchers copy the inputs into phoneNum and pwdOrCode.
 * On a tvLogin click, the request for the active mode is sent, and its callback hands the response
 * to handleLoginResult. Requesting a code opens VerifyCodeDialog and starts a 60-second countdown.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import app.dialog.VerifyCodeDialog
import app.net.ApiClient
import app.order.events.EventHub
import app.util.PushTagUtil
import app.util.SessionStore
import app.util.VideoPlayer
import app.util.executeRequest
import app.util.logWarn
import app.util.showToast
import com.pelvenex.pos.leilei.BuildConfig
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.db.LoginDataManager
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import retrofit2.Response
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录页面 - LoginActivity 类
 */
class LoginActivity : BaseTitleActivity(), View.OnClickListener {

    // Assigned in createCountDownTimer; calling start() before that throws
    // UninitializedPropertyAccessException.
    internal lateinit var countDownTimer: CountDownTimer

    // Mirrors of the two inputs, kept current by PhoneTextWatcher and PwdTextWatcher; both are
    // empty until the user types.
    internal var phoneNum = ""
    internal var pwdOrCode = ""

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initData() {
    }

    override fun initListener() {
        tvChange.setOnClickListener(this)

        llVerifyCode.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        etPhoneNum.addTextChangedListener(PhoneTextWatcher(this))
        etPwdOrCode.addTextChangedListener(PwdTextWatcher(this))

        // The observation is lifecycle-bound, so EventHub events start the countdown only while
        // this screen is started, and the observer is dropped on destroy.
        EventHub.onVerifyCodeSend.observe(this, CountDownStartObserver(this))
    }

    override fun initView() {
        loadVideoBackground()

        createCountDownTimer()
    }

    override fun onDestroy() {
        // The isInitialized check covers destruction before createCountDownTimer ran; cancelling
        // stops later onTick calls from touching this activity's views.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroy()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvChange -> toggleLoginMode()
            R.id.llVerifyCode -> {
                // isBlank also rejects a number made only of spaces, which the isNotEmpty login
                // checks would let through.
                if (phoneNum.isBlank()) {
                    showToast("请输入手机号")
                    return
                }

                VerifyCodeDialog(this).showForPhone(phoneNum)
                countDownTimer.start()
            }
            R.id.tvLogin -> {
                // A visible code row means SMS-code mode; toggleLoginMode is the only place here
                // that changes it.
                if(llVerifyCode.visibility == View.VISIBLE){
                    loginByVerifyCode()
                }else{
                    loginByPassword()
                }
            }
        }

    }


    /**
     * 创建验证码倒计时
     */
    private fun createCountDownTimer() {
        // 60000 ms in total at a 1000 ms interval gives about sixty onTick calls, each rewriting
        // the code button label.
        countDownTimer = VerifyCodeCountDownTimer(this, 60000, 1000)
    }

    private fun loadVideoBackground() {
        // 配置视频播放
        if (BuildConfig.FLAVOR == "leilei") {
            VideoPlayer.playVideo(videoView, "leilei_login_bg")
        }
    }

    // Both fields must be non-empty, otherwise only a toast is shown; the response reaches
    // handleLoginResult through LoginByPasswordCallback.
    private fun loginByPassword() {
        // 获取输入的手机号和密码验证码
        if(phoneNum.isNotEmpty() && pwdOrCode.isNotEmpty()){
            executeRequest(ApiClient.apiService.loginByPassword(phoneNum,pwdOrCode),LoginByPasswordCallback(this))
           return
        }
        showToast("手机号或密码不能为空")
    }

    private fun loginByVerifyCode() {
        // 获取输入的手机号和密码验证码
        if(phoneNum.isNotEmpty() && pwdOrCode.isNotEmpty()){
            executeRequest(ApiClient.apiService.loginByPhone(phoneNum,pwdOrCode),LoginByCodeCallback(this))
            return
        }
        showToast("手机号或密码不能为空")
    }

    // A null body does nothing, not even a toast; code "0" counts as success, and any other code
    // shows the server's msg.
    internal fun handleLoginResult(result: Response<LoginIndexBean>) {
        result.body()?.run {
            when (code) {
                "0" -> {
                    LoginDataManager.saveLogin(data)
                    SessionStore.loginId = data.login_id
                    // A missing SID header stores an empty string, which SplashNavigateTask reads
                    // as logged out.
                    val sid = result.headers().get("SID")
                    SessionStore.sid = sid ?: ""
                    // Push tags come from the first login entry only, and are skipped when the
                    // list is empty.
                    if (data.login_info_arr.isNotEmpty()) {
                        PushTagUtil.updatePushTags(data.login_info_arr[0])
                    }
                    logWarn("sid =" + if (sid != null) "***" else "null")

                    HFApplication.instance.finishAll()
                    startActivity(Intent(this@LoginActivity, HomePageActivity::class.java))
                }
                else -> showToast(msg)
            }
        }
    }


    private fun toggleLoginMode() {
        // Clearing both fields fires the text watchers, which reset phoneNum and pwdOrCode and
        // restore the inactive button look.
        etPhoneNum.setText("")
        etPwdOrCode.setText("")

        if (llVerifyCode.visibility == View.VISIBLE) {
            llVerifyCode.visibility = View.GONE
            tvTitle.text = "账号密码登录"
            tvChange.text = "切换验证码登录"
            etPwdOrCode.hint = "请输入密码"
        } else {
            llVerifyCode.visibility = View.VISIBLE
            tvTitle.text = "验证码登录"
            tvChange.text = "切换账号密码登录"
            etPwdOrCode.hint = "请输入短信验证码"
        }
    }

    internal fun updateLoginButton() {
        // Reads the EditTexts directly, so the button looks active only when both hold at least
        // one character.
        if (etPwdOrCode.text.toString().isNotEmpty() && etPhoneNum.text.toString().isNotEmpty()) {
            tvLogin.setTextColor(Color.parseColor("#FF9800FC"))
            tvLogin.setBackgroundResource(R.drawable.orect_white_bg_4_shape)
        } else {
            tvLogin.setTextColor(Color.WHITE)
            tvLogin.setBackgroundResource(R.drawable.orect_alpha_white_bg_4_shape)
        }
    }

}
