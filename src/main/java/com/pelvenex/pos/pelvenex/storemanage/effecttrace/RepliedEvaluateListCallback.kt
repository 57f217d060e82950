/*
 * Fills RepliedEvaluateFragment's evaluations from a CustomerEvalResponse: code "0" with rows
 * replaces the list and notifies mAdapter, while empty rows, another code or an error set the
 * empty view with status 0.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import android.view.View
import app.net.BaseObserver
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse
import kotlinx.android.synthetic.main.fragment_evaluate_sub.*

class RepliedEvaluateListCallback(private val owner: RepliedEvaluateFragment) : BaseObserver<CustomerEvalResponse>() {

    override fun onPreHandle(t: CustomerEvalResponse) {
        when (t.code) {
            "0" -> {
                if (t.data.isNotEmpty()) {
                    owner.emptyView.visibility = View.GONE
                    owner.evaluations.clear()
                    owner.evaluations.addAll(t.data)
                    // Unlike the pending callback, this call is not null-safe, because mAdapter is
                    // lateinit and must already have been set by initView.
                    owner.mAdapter.notifyDataSetChanged()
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
