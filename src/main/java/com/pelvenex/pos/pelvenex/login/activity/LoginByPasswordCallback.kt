/*
 * Passes each password login response received through ErrorObserver straight to
 * LoginActivity.handleLoginResult, adding no handling of its own.
 */
package com.pelvenex.pos.pelvenex.login.activity

import app.net.ErrorObserver
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import retrofit2.Response

/**
 * 密码登录回调
 */
internal class LoginByPasswordCallback(private val activity: LoginActivity)
    : ErrorObserver<Response<LoginIndexBean>>() {
    override fun onResult(result: Response<LoginIndexBean>) = activity.handleLoginResult(result)
}
