package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

/**
 * Save button: it submits the pending reply text against the complaint bound to this row.
 */
internal class ComplaintSaveClickListener(private val adapter: UnhandledComplaintAdapter, private val bean: ComplaintIndexBean.DataBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.submit(bean)
    }

}
