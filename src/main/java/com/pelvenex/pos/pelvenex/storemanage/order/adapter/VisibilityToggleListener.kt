/*
 * Switches the given view between shown and gone on each click, and an invisible view becomes
 * visible.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View

class VisibilityToggleListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
