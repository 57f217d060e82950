/*
 * Observer for the complaint-handling request: a response code of "0" shows a success toast, and
 * any other code shows a failure toast.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

class ComplaintSaveCallback internal constructor() : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> showToast("处理成功")
            else -> showToast("处理失败")

        }
    }

}
