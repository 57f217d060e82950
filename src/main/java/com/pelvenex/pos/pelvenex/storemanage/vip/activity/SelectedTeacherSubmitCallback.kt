/*
 * Closes the teacher screen when the submit response code is "0"; otherwise shows the server's msg
 * as a toast and keeps the screen open.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

class SelectedTeacherSubmitCallback(private val activity: SelectedTeacherActivity)
    : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                activity.finish()
            }
            else -> {
                showToast(t.msg)
            }
        }
    }
}
