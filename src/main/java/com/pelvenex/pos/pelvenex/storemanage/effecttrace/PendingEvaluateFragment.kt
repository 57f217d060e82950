/*
 * Shows customer evaluations still awaiting a reply: initView sets up the RecyclerView over
 * evaluations, initData fetches with status "1", and EvaluateListCallback fills the list. A
 * success event from EventHub triggers the same fetch again, and tapping a row opens the detail
 * screen.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribeResult
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.reply.EvaluateListAdapter
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse
import kotlinx.android.synthetic.main.fragment_evaluate_sub.*

class PendingEvaluateFragment : BaseLayoutFragment() {

    // This is public so EvaluateListCallback can refill it and PendingEvaluateItemClickListener
    // can look up rows by position.
    var evaluations = ArrayList<CustomerEvalResponse.CustomerEvalBean>()
    var adapter: EvaluateListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_evaluate_sub
    }

    override fun initData() {
        requestEvaluations()
    }

    override fun initListener() {
        adapter?.setOnItemClickListener(PendingEvaluateItemClickListener(this))
        // Observing with the fragment as lifecycle owner ties the refresh to this fragment's
        // lifecycle.
        EventHub.onCustomerEvalSuccess.observe(this, PendingEvaluateRefreshObserver(this))
    }

    override fun initView() {
        activity?.let {
            rvEvalSub.layoutManager = LinearLayoutManager(context)
            // The host must be an AppCompatActivity, or this cast throws.
            adapter = EvaluateListAdapter(it as AppCompatActivity, evaluations)
            rvEvalSub.adapter = adapter
        }
    }

    fun requestEvaluations() {
        // "1": comments still waiting for a reply
        ApiClient.apiService
                .commentIndex("1")
                .subscribeResult(EvaluateListCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
