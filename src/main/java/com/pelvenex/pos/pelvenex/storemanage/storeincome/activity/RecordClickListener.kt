/*
 * On click, shows the shared DateTimePicker singleton over WithDrawRecordActivity; the clicked
 * view itself is not used.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import app.util.DateTimePicker

//点击弹出日期选择
internal class RecordClickListener(private val activity: WithDrawRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DateTimePicker.getInstance().show(activity)
    }
}
