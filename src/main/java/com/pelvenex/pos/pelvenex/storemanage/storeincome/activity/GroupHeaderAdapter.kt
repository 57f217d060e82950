/*
 * Supplies sticky group headers for WithDrawRecordActivity's list; both the group name and the
 * header view come from the reformatted date of the record at the given position.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvenex.pos.leilei.R
import app.res.ViewIds
import app.util.DateUtil
import com.gavin.com.library.listener.PowerGroupListener

class GroupHeaderAdapter(private val activity: WithDrawRecordActivity) : PowerGroupListener {
    override fun getGroupName(position: Int): String {
        return DateUtil.reformatDate(activity.records[position].date)
    }

    override fun getGroupView(position: Int): View {
        // A new header view is inflated on every call, with no parent, and gets only its date text
        // filled in.
        var groupHeader = LayoutInflater.from(activity).inflate(R.layout.item_group_title, null, false)
        groupHeader.findViewById<TextView>(ViewIds.tvDate).text = DateUtil.reformatDate(activity.records[position].date)
        return groupHeader
    }
}
