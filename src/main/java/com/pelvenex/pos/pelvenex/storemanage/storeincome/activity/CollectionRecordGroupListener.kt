/*
 * Supplies sticky group headers for CollectionRecordActivity's record list. Each position is named
 * by its record's reformatted date, so records whose reformatted dates match fall under one
 * header.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.ViewIds
import app.util.DateUtil
import com.pelvenex.pos.leilei.R
import com.gavin.com.library.listener.PowerGroupListener

class CollectionRecordGroupListener(private val activity: CollectionRecordActivity): PowerGroupListener {
    override fun getGroupName(position: Int): String {
        // Reads the record by position, so the index must be within the activity's current records
        // list.
        return DateUtil.reformatDate(activity.records[position].date)
    }

    /**
     * The header text uses the same reformatted date as getGroupName, so each title matches its group.
     */
    override fun getGroupView(position: Int): View {
        val view =  LayoutInflater.from(activity).inflate(R.layout.item_group_title, null, false)
        view.findViewById<TextView>(ViewIds.tvDate).text = DateUtil.reformatDate(activity.records[position].date)
        return view
    }
}
