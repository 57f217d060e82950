/*
 * Puts a local image captcha in front of the login code request. showForPhone stores the phone and
 * shows the dialog, and CodeTextWatcher keeps code in sync with the field. On confirm, a
 * case-insensitive match posts onVerifyCodeSend and sends the request, and SendCodeCallback
 * dismisses the dialog on success. A mismatch redraws the captcha and clears the field.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog
import app.order.events.EventHub
import app.net.ApiClient
import app.util.CaptchaHelper
import app.util.subscribeIoMain
import app.util.showToast
import kotlinx.android.synthetic.main.dialog_verify_code.*

class VerifyCodeDialog(private val activity: BaseActivity) :
        BaseDialog(activity, R.style.dialog_verify_code),View.OnClickListener {

    // Stays empty until showForPhone sets it, so calling show directly requests a code for an
    // empty phone.
    private var phone = ""
    // Internal so that CodeTextWatcher can write it.
    internal var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_verify_code)
        loadCaptcha()
    }

    override fun onStart() {
        super.onStart()
        bindListeners()
    }

    fun showForPhone(phoneNum: String) {
        this.phone = phoneNum
        show()
    }

    private fun bindListeners() {
        etCode.addTextChangedListener(CodeTextWatcher(this))
        ivClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvChange.setOnClickListener(this)
    }

    private fun loadCaptcha() {
        ivCode.setImageBitmap(CaptchaHelper.getInstance().createBitmap())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> dismiss()
            R.id.tvChange -> loadCaptcha()
            R.id.tvConfirm -> {
                // isBlank also rejects input that is only whitespace.
                if (code.isBlank()) {
                    showToast("请输入验证码")
                } else {
                    // the captcha is compared without regard to case
                    if (CaptchaHelper.getInstance().code.toLowerCase() == code.toLowerCase()) {
                        sendVerifyCode()
                    } else {
                        showToast("验证码输入错误")
                        loadCaptcha()
                        // Clearing the text also resets code to empty, through the watcher.
                        etCode.setText("")
                    }
                }
            }
        }
    }

    private fun sendVerifyCode() {
        // The event is posted before the request, so observers get it whether or not the send
        // succeeds.
        EventHub.onVerifyCodeSend.postValue(true)
        ApiClient.apiService.requestLoginCode(phone).subscribeIoMain(SendCodeCallback(this))
    }

}
