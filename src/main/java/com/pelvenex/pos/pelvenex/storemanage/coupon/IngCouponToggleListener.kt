/*
 * On each click, passes CouponFragment.applyCouponIngState whether rvCouponIng is currently
 * VISIBLE: true for a shown list, false otherwise.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

internal class IngCouponToggleListener(private val fragment: CouponFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(ViewIds.rvCouponIng)
        fragment.applyCouponIngState(recyclerView.visibility == View.VISIBLE)
    }
}
