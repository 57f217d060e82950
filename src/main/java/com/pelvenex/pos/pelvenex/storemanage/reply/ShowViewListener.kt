/*
 * Makes its target view visible on click, never hiding it.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View

internal class ShowViewListener(private val view: View) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        view.visibility = View.VISIBLE
    }
}
