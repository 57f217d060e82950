/*
 * Handles the reply to the login code request. Code "0" shows a toast and dismisses the verify
 * dialog. Any other code toggles the keyboard and shows the server message.
 */
package app.dialog

import com.pelvenex.pos.pelvenex.base.BaseBean
import app.net.ErrorObserver
import app.util.DeviceUtils
import app.util.showToast

class SendCodeCallback(private val dialog: VerifyCodeDialog) : ErrorObserver<BaseBean>() {

    override fun onResult(result: BaseBean) {
        when (result.code) {
            "0" -> {
                showToast("验证码已发送成功")
                dialog.dismiss()
            }
            else -> {
                DeviceUtils.toggleKeyboard()
                showToast(result.msg)
            }
        }
    }

}
