/*
 * Shows a success toast for a password change response with code "0". Any other code produces
 * nothing here.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

internal class ChangePasswordCallback : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        if (t.code == "0") {
            showToast("修改密码成功")
        }
    }
}
