/*
 * Handles the server's reply to saving a seller note.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

/**
 * 备注
 */
class SellerNoteSaveCallback2(private val activity: SellerNoteSimpleActivity) : BaseObserver<BaseBean>() {

    /**
     * On code "0" a toast confirms the save and the screen closes; otherwise the server's msg is
     * shown and the screen stays open for another try.
     */
    override fun onPreHandle(t: BaseBean) {
        when (t.code) {
            "0" -> {
                showToast("备注成功")
                activity.finish()
            }

            else -> showToast(t.msg)
        }
    }

}
