/*
 * Handles the reply-save response: it logs a success message when code is the string "0", and
 * otherwise logs the response's msg.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import app.net.BaseObserver
import app.util.logVerbose
import com.pelvenex.pos.pelvenex.base.BaseBean

class SaveCommentCallback internal constructor() : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        if ("0" == t.code) {
            logVerbose("保存成功")
        } else {
            logVerbose(t.msg)
        }
    }
}
