/*
 * Supplies sticky group headers for the order list, keyed by date. Both methods index
 * activity.orders by position and pass that order's date through DateUtil.reformatDateTime.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.ViewIds
import app.util.DateUtil
import com.pelvenex.pos.leilei.R
import com.gavin.com.library.listener.PowerGroupListener

internal class MyOrderHeaderProvider(private val activity: MyOrderActivity) : PowerGroupListener {

    override fun getGroupView(position: Int): View? {
        // A null parent means a fresh, unattached header view is inflated on every call.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_group_title_my_order, null, false)
        val tv: TextView = view.findViewById(ViewIds.tvDate)
        // position must be a valid index into activity.orders, or the list lookup throws.
        tv.text = DateUtil.reformatDateTime(activity.orders[position].date)
        return view
    }

    /**
     * Returns the same reformatted date text that getGroupView shows, so the two agree.
     */
    override fun getGroupName(position: Int): String? {
        val date: String = activity.orders[position].date
        return DateUtil.reformatDateTime(date)
    }
}
