/*
 * Shared click listener that only logs a warning on each click.
 */
package com.pelvenex.pos.pelvenex.common

import android.view.View
import app.util.logWarn

object ItemClickListener : View.OnClickListener {

    override fun onClick(holder: View?) {
        logWarn("holder.itemView.setOnClickListene")
    }
}
