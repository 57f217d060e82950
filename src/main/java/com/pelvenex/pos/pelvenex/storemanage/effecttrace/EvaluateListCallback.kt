/*
 * Handles the pending-evaluation response for PendingEvaluateFragment: code "0" with rows copies
 * them into evaluations and notifies the adapter, while empty rows, any other code or a request
 * error set the empty view with status 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import android.view.View
import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse
import kotlinx.android.synthetic.main.fragment_evaluate_sub.*

class EvaluateListCallback(private val owner: PendingEvaluateFragment) : BaseObserver<CustomerEvalResponse>() {

    override fun onPreHandle(t: CustomerEvalResponse) {
        when (t.code) {
            "0" -> {
                if (t.data.isNotEmpty()) {
                    owner.emptyView.visibility = View.GONE
                    owner.evaluations.clear()
                    owner.evaluations.addAll(t.data)
                    // The safe call skips the refresh if the adapter was never created, as when
                    // initView found no activity; the rows are still stored.
                    owner.adapter?.notifyDataSetChanged()
                } else {
                    ShopViewHelper.setEmptyStatus(owner.emptyView, 0)
                }
            }
            else -> {
                ShopViewHelper.setEmptyStatus(owner.emptyView, 0)
            }
        }
    }

    override fun showError(error: String) {
        super.showError(error)
        ShopViewHelper.setEmptyStatus(owner.emptyView, 0)
    }
}
