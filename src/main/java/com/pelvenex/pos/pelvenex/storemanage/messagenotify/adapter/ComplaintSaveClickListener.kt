package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.view.View
import android.widget.EditText
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

/**
 * Save button: it submits the text of this row's reply box against the complaint bound to this row.
 */
internal class ComplaintSaveClickListener(private val adapter: UnhandledComplaintAdapter, private val bean: ComplaintIndexBean.DataBean,
    private val editText: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.setContent(editText.text.toString())
        adapter.submit(bean)
    }

}
