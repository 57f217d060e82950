/*
 * Toggles the status "2" complaint list when its header is tapped.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class HandledToggleListener(private val fragment: ComplaintFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        val handledRv = fragment.requireView().findViewById<RecyclerView>(ViewIds.rvHandled)
        // A visible list gives hide=true and any other state gives hide=false, so each tap flips
        // the list.
        val isVisible = handledRv.visibility == View.VISIBLE
        ComplaintFragment.toggleHandled(fragment, isVisible)
    }
}
