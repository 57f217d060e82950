/*
 * Handles the type "5" news response for NewsFragment, showing either the empty-status view or the
 * news list.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.view.View
import app.res.ViewIds
import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView

class NewsFragmentCallback(private val fragment: NewsFragment)
    : BaseObserver<NewsIndexBean>() {
    override fun onPreHandle(t: NewsIndexBean) {
        // A code other than "0" is treated like a failure and shows the same empty status that
        // showError does.
        when (t.code) {
            "0" -> {
                // An empty data array only updates the empty-status view; dataList and the adapter
                // are not changed.
                when (t.data.isEmpty()) {
                    true -> {
                        ShopViewHelper.setEmptyStatus(
                            fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView),
                            2)
                    }
                    else -> {
                        fragment.requireView()
                            .findViewById<EmptyStatusView>(ViewIds.emptyView)
                            .visibility = View.GONE
                        // Clearing and then calling addAll replaces the items in the list the
                        // adapter was built over; notifyDataSetChanged redraws every row because
                        // no narrower change is reported.
                        fragment.dataList.clear()
                        fragment.dataList.addAll(t.data)
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                ShopViewHelper.setEmptyStatus(
                    fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView),
                    2)
            }
        }
    }

    override fun showError(error: String) {
        super.showError(error)
        ShopViewHelper.setEmptyStatus(
            fragment.requireView().findViewById<EmptyStatusView>(ViewIds.emptyView),
            2)
    }
}
