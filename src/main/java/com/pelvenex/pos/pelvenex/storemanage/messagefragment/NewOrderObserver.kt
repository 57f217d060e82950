/*
 * Handles the new-order message response. A code other than "0", or empty data, sets the empty
 * view to status 2 and leaves the list alone. Otherwise it hides the empty view, replaces mList
 * and notifies the adapter. A network error calls super and then sets the same empty status.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.view.View

import app.res.ViewIds
import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.MessageNewOrderBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView

internal class NewOrderObserver(private val fragment: MessageNewOrderFragment) : BaseObserver<MessageNewOrderBean>() {
    override fun onPreHandle(t: MessageNewOrderBean) {
        when {
            // For example, code "1" with non-empty data still shows status 2 and leaves mList
            // unchanged.
            t.code != "0" -> {
                val view = fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView)
                ShopViewHelper.setEmptyStatus(view, 2)
            }
            t.data.isEmpty() -> {
                val view = fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView)
                ShopViewHelper.setEmptyStatus(view, 2)
            }
            else -> {
                fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView).visibility = View.GONE
                // Clearing before addAll replaces the list instead of appending to it, so a reload
                // does not duplicate rows.
                fragment.mList.clear()
                fragment.mList.addAll(t.data)
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun showError(error: String) {
        // The base handling runs first, and then the empty view is set to the same status 2 used
        // for the non-zero and empty cases.
        super.showError(error)
        val view = fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView)
        ShopViewHelper.setEmptyStatus(view, 2)
    }

}
