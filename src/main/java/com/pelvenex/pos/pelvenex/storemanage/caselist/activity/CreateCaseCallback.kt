/*
 * Handles the create-case reply in onPreHandle by reading its code. "0" resets the form, opens the
 * result page with 0 and closes the creator, and any other code shows the server's msg as a toast.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

/**
 * 创建案例后的网络响应
 */
class CreateCaseCallback(private val activity: CreateCaseActivity) : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                activity.reset()
                CaseResultActivity.start(0)
                activity.finish()
            }
            else -> showToast(t.msg)
        }

    }
}
