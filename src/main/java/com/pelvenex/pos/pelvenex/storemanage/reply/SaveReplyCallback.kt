package com.pelvenex.pos.pelvenex.storemanage.reply

import com.pelvenex.pos.pelvenex.base.BaseBean

import app.lib.base.core.data.ContentRepository
import app.net.BaseObserver
import app.lib.base.core.util.CommonUtil

/**
 * Handles the response to ReplyAdapter's reply request.
 */
class SaveReplyCallback internal constructor() : BaseObserver<BaseBean>() {
    override fun onPreHandle(t: BaseBean) {
        // Only code "0" counts as success: the server message is shown and onEffectTraceSuccess2
        // is flagged; any other code does nothing here.
        when (t.code) {
            "0" -> {
                CommonUtil.showToast(t.msg)
                ContentRepository.onEffectTraceSuccess2.value = true
            }
        }
    }
}
