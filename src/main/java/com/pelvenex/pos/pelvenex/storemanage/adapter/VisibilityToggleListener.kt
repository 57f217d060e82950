/*
 * Flips a target view between VISIBLE and GONE on each click; an INVISIBLE target also becomes
 * VISIBLE.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View

internal class VisibilityToggleListener(private val view: View) : View.OnClickListener {

    override fun onClick(view: View?) {
        // this.view is the target; the onClick parameter is the clicked view and is ignored.
        if (this.view.visibility == View.VISIBLE) {
            this.view.visibility = View.GONE
        } else {
            this.view.visibility = View.VISIBLE
        }
    }
}
