/*
 * Fills the note editor on SellerNoteSimpleActivity with the stored remark once the remark request
 * returns.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.EditText
import app.net.BaseObserver
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRemarkInfoBean

/**
 * 备注
 */
class SellerNoteLoadCallback(private val activity: SellerNoteSimpleActivity) : BaseObserver<OrderRemarkInfoBean>() {

    override fun onPreHandle(t: OrderRemarkInfoBean) {
        // Only code "0" fills the field; any other code leaves it as it was and shows no message.
        when (t.code) {
            "0" -> {
                activity.findViewById<EditText>(ViewIds.etNoteContent).run {
                    setText(t.data.reserve_remark)
                }
            }
        }
    }

}
