/*
 * Shows evaluations that already have a reply, with the same flow as PendingEvaluateFragment but
 * fetching with status "2", using CustomerEvalAdapter and RepliedEvaluateListCallback, and opening
 * details with true. Both fragments observe the same success event, so one event refreshes both
 * lists.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribeResult
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.reply.CustomerEvalAdapter
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse
import kotlinx.android.synthetic.main.fragment_evaluate_sub.*

class RepliedEvaluateFragment : BaseLayoutFragment() {

    var evaluations = ArrayList<CustomerEvalResponse.CustomerEvalBean>()
    // Because this is lateinit, initView must assign it before initListener or
    // RepliedEvaluateListCallback touches it, or the access throws
    // UninitializedPropertyAccessException; initView leaves it unset when no activity is attached.
    lateinit var mAdapter: CustomerEvalAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_evaluate_sub
    }

    override fun initData() {
        requestEvaluations()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(RepliedEvaluateItemClickListener(this))
        EventHub.onCustomerEvalSuccess.observe(this, RepliedEvaluateRefreshObserver(this))
    }

    override fun initView() {
        activity?.let {
            rvEvalSub.layoutManager = LinearLayoutManager(context)
            // The host must be an AppCompatActivity, or this cast throws.
            mAdapter = CustomerEvalAdapter(it as AppCompatActivity, evaluations)
            rvEvalSub.adapter = mAdapter
        }
    }

    fun requestEvaluations() {
        // "2": comments that have already been replied to
        ApiClient.apiService
                .commentIndex("2")
                .subscribeResult(RepliedEvaluateListCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
