/*
 * On a "0" reply it fills the name, date and note fields from the saved remark, then calls
 * fetchDetail. Any other code shows the server message as a toast.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.widget.EditText
import android.widget.TextView
import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRemarkInfoBean

class SellerNoteRemarkCallback(
    private val activity: SellerNoteActivity
) : BaseObserver<OrderRemarkInfoBean>() {

    override fun onPreHandle(t: OrderRemarkInfoBean) {
        when (t.code) {
            "0" -> {
                activity.findViewById<TextView>(R.id.tvName).text = t.data.reserve_mechanic_name
                activity.findViewById<TextView>(R.id.tvDate).text = t.data.reserve_time
                activity.findViewById<EditText>(R.id.etNoteContent).setText(t.data.reserve_remark)

                // The follow-up lookup runs only on success and uses the mechanic id from this
                // reply.
                activity.fetchDetail(t.data.reserve_mechanic_id)
            }
            else -> t.msg.showToast()
        }
    }
}
