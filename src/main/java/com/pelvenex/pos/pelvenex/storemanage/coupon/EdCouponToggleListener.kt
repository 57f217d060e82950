/*
 * On each click, passes CouponFragment.applyCouponEdState whether rvCouponEd is currently VISIBLE:
 * true for a shown list, false otherwise.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

internal class EdCouponToggleListener(private val fragment: CouponFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(ViewIds.rvCouponEd)
        fragment.applyCouponEdState(recyclerView.visibility == View.VISIBLE)
    }
}
