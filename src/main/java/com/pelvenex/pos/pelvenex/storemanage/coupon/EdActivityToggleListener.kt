/*
 * Flips ActivityListFragment's rvCouponEd list on each header click through updateEdVisibility: a
 * VISIBLE list is collapsed, and a GONE or INVISIBLE one is expanded.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

internal class EdActivityToggleListener(private val fragment: ActivityListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(ViewIds.rvCouponEd)
        fragment.updateEdVisibility(recyclerView.visibility == View.VISIBLE)
    }
}
