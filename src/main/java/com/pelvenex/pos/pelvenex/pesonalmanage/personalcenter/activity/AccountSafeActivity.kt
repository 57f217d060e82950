/*
 * Changes the signed-in account's password. The three inputs feed oldPassword, newPassword and
 * confirmPassword through their watchers, and refreshState recomputes the submit button from those
 * values. Submit sends the three values exactly as typed, with no comparison of new and confirm
 * here, and ChangePasswordCallback receives the answer.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.widget.EditText
import android.widget.TextView
import app.net.ApiClient
import app.res.ViewIds
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

/**
 * The watchers copy the three fields here; submitting sends them to my/savePwd as typed.
 */
class AccountSafeActivity : BaseTitleActivity() {
    internal var oldPassword = ""
    internal var newPassword = ""
    internal var confirmPassword = ""

    override fun getLayoutId() = R.layout.activity_account_safe

    override fun initView() {
        setBlackTitle("账号安全", true)
        // Runs once at start, while all three values are still empty, so the button begins
        // disabled.
        refreshState()
    }

    override fun initListener() {
        findViewById<EditText>(ViewIds.etOldPwd).addTextChangedListener(AccountSafeFirstInputWatcher(this))
        findViewById<EditText>(ViewIds.etNewPwd).addTextChangedListener(AccountSafeSecondInputWatcher(this))
        findViewById<EditText>(ViewIds.etNewPwd2).addTextChangedListener(AccountSafeThirdInputWatcher(this))
        findViewById<TextView>(ViewIds.btnSubmit).setOnClickListener {
            subscribe(ApiClient.apiService.changePassword(oldPassword, newPassword, confirmPassword), ChangePasswordCallback())
        }
    }

    /**
     * The submit button is enabled only while all three fields are filled.
     */
    internal fun refreshState() {
        findViewById<TextView>(ViewIds.btnSubmit).isEnabled =
            oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty()
    }
}
