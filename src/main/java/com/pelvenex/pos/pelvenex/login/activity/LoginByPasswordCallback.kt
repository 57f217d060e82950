package com.pelvenex.pos.pelvenex.login.activity

import app.net.ErrorObserver
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import i.E

/**
 * 密码登录回调
 */
internal class LoginByPasswordCallback(private val activity: LoginActivity)
    : ErrorObserver<E<LoginIndexBean>>() {
    /**
     * Shares handleLoginResult with code login, so success is handled the same way.
     */
    override fun onResult(result: E<LoginIndexBean>) = activity.handleLoginResult(result)
}
