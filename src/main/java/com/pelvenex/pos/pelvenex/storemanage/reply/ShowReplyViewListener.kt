/*
 * Makes its target view visible on click and never hides it again.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View

internal class ShowReplyViewListener(private val view: View) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        view.visibility = View.VISIBLE
    }
}
