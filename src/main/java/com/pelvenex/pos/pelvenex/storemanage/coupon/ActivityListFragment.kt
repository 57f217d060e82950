/*
 * Shows two lists of activities on one screen, each in its own RecyclerView under a header
 * TextView that collapses or expands it. initView binds each list to an ActivityAdapter. initData
 * requests both lists, and IngActivityCallback and EdActivityCallback refill them and notify the
 * adapters. A header click goes through a toggle listener, which reads the list's current
 * visibility and calls back into this fragment to flip it.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.ActivityIndexBean
import com.pelvenex.pos.pelvenex.storemanage.couponadapter.ActivityAdapter

import app.net.ApiClient
import app.res.ViewIds
import app.util.StatusBarHelper
import app.util.enqueue

import java.util.ArrayList

class ActivityListFragment : BaseLayoutFragment() {

    /**
     * The callbacks read these adapters, so a response handled before initView has assigned them
     * fails on the uninitialized lateinit property.
     */
    internal lateinit var ingActivityAdapter: ActivityAdapter
    internal lateinit var edActivityAdapter: ActivityAdapter
    /**
     * These lists are handed to the adapters in initView, and the callbacks clear and refill these
     * same objects instead of replacing them.
     */
    internal val ingActivities = ArrayList<ActivityIndexBean.DataBean>()
    internal val edActivities = ArrayList<ActivityIndexBean.DataBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_activities
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvCouponIng).layoutManager = LinearLayoutManager(context)
        // The second argument sets the status shown on every row of this list: true here, false
        // for the other list.
        ingActivityAdapter = ActivityAdapter(ingActivities, true)
        requireView().findViewById<RecyclerView>(ViewIds.rvCouponIng).adapter = ingActivityAdapter

        requireView().findViewById<RecyclerView>(ViewIds.rvCouponEd).layoutManager = LinearLayoutManager(context)
        edActivityAdapter = ActivityAdapter(edActivities, false)
        requireView().findViewById<RecyclerView>(ViewIds.rvCouponEd).adapter = edActivityAdapter
    }

    override fun initData() {
        // Argument "0" feeds ingActivities through IngActivityCallback and "1" feeds edActivities,
        // so each list is filled on its own.
        enqueue(ApiClient.apiService.fetchActivityIndex("0"), IngActivityCallback(this))
        enqueue(ApiClient.apiService.fetchActivityIndex("1"), EdActivityCallback(this))
    }

    override fun initListener() {
        requireView().findViewById<TextView>(ViewIds.tvCouponIng).setOnClickListener(IngActivityToggleListener(this))
        requireView().findViewById<TextView>(ViewIds.tvCouponEd).setOnClickListener(EdActivityToggleListener(this))
    }

    /**
     * collapsed = true hides the list (GONE) and shows the down arrow; false shows it with the up
     * arrow. The toggle listener passes true when the list is VISIBLE, so clicking a shown list
     * hides it.
     */
    internal fun updateEdVisibility(collapsed: Boolean) {
        val arrowRes = if (collapsed) R.drawable.arrow_down_gray else R.drawable.arrow_up_gray
        StatusBarHelper.setCompoundDrawable(arrowRes, requireView().findViewById<TextView>(ViewIds.tvCouponEd), 2)
        requireView().findViewById<RecyclerView>(ViewIds.rvCouponEd).visibility = if (collapsed) View.GONE else View.VISIBLE
    }

    internal fun updateIngVisibility(collapsed: Boolean) {
        val arrowRes = if (collapsed) R.drawable.arrow_down_gray else R.drawable.arrow_up_gray
        StatusBarHelper.setCompoundDrawable(arrowRes, requireView().findViewById<TextView>(ViewIds.tvCouponIng), 2)
        requireView().findViewById<RecyclerView>(ViewIds.rvCouponIng).visibility = if (collapsed) View.GONE else View.VISIBLE
    }
}
