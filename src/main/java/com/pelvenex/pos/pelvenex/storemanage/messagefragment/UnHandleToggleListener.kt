/*
 * Toggles the status "1" complaint list when its header TextView is tapped.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class UnHandleToggleListener(private val fragment: ComplaintFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        val unHandleRv = fragment.requireView().findViewById<RecyclerView>(ViewIds.rvUnHandle)
        // A visible list is passed as hide=true and collapsed; any other visibility passes false
        // and shows the list.
        val isVisible = unHandleRv.visibility == View.VISIBLE
        ComplaintFragment.toggleUnHandle(fragment, isVisible)
    }
}
