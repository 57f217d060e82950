/*
 * Fills PendingEffectTraceFragment's list from a CommentEffectTrackBean response; success with
 * data replaces items and refreshes the adapter, while empty data, a code other than "0" or an
 * error sets the empty view through ShopViewHelper with status 1.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import android.view.View
import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean
import kotlinx.android.synthetic.main.fragment_evaluate_sub.*

class EffectTraceListCallback(private val owner: PendingEffectTraceFragment) : BaseObserver<CommentEffectTrackBean>() {

    override fun onPreHandle(t: CommentEffectTrackBean) {
        when (t.code) {
            "0" -> {
                // Items are cleared and refilled in place, so the owner keeps the same list object
                // and only its contents change.
                if (t.data.isNotEmpty()) {
                    owner.emptyView.visibility = View.GONE
                    owner.items.clear()
                    owner.items.addAll(t.data)
                    owner.mAdapter.notifyDataSetChanged()
                } else {
                    ShopViewHelper.setEmptyStatus(owner.emptyView, 1)
                }
            }
            else -> {
                ShopViewHelper.setEmptyStatus(owner.emptyView, 1)
            }
        }
    }

    override fun showError(error: String) {
        super.showError(error)
        ShopViewHelper.setEmptyStatus(owner.emptyView, 1)
    }
}
