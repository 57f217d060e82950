/*
 * Shows the replied list of comment effect tracks, mirroring PendingEffectTraceFragment but
 * requesting beautyDiaryIndex("2") and opening details with true. Here the adapter is nullable
 * rather than lateinit, so if no activity is attached in initView, the click listener and the
 * notifications are skipped instead of throwing. initData loads the list once, and each
 * effect-trace event reloads it. Each response either replaces the items, empties them, or leaves
 * them as they were while showing the empty state.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.BaseObserver
import app.order.events.EventHub
import app.util.ShopViewHelper
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.reply.ReplyCommentAdapter
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity
import kotlinx.android.synthetic.main.fragment_effect_trace_sub.*

class RepliedEffectTraceFragment : BaseLayoutFragment() {

    // Handed to the adapter by reference, so every change here must be followed by
    // notifyDataSetChanged.
    private val items = ArrayList<CommentEffectTrackBean.CommentEffectTrackItem>()
    // Stays null when no activity is attached during initView, and every use goes through ?. to
    // skip it.
    private var adapter : ReplyCommentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_effect_trace_sub
    }

    override fun initView() {
        layoutRv.layoutManager = LinearLayoutManager(requireContext())
        activity?.let {
            // The third argument is true here and false in PendingEffectTraceFragment.
            adapter = ReplyCommentAdapter(it as BaseActivity , items, true)
            layoutRv.adapter = adapter
        }
    }

    override fun initListener() {
        // Registered only if initView already created the adapter, since a null adapter skips this
        // call.
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: BaseViewHolder2, position: Int) {
                // The position indexes items directly, so the adapter must show exactly the rows
                // held in items.
                CommentEffectTrackDetailActivity.launch(items[position].trackId.toString(), true)
            }
        })

        // The same event as PendingEffectTraceFragment, so one emission reloads both lists.
        EventHub.onEffectTraceSuccess.observe(this, Observer {
            requestList()
        })

    }

    override fun initData() {
        requestList()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestList() {
        // "2" is the only request difference from PendingEffectTraceFragment, which passes "1".
        subscribe(ApiClient.apiService.beautyDiaryIndex("2"), object:
            BaseObserver<CommentEffectTrackBean>() {
            override fun onPreHandle(t: CommentEffectTrackBean) {
                // Cases are checked in order, so a non-"0" code wins even when items came back,
                // and the current rows stay visible.
                when {
                    t.code != "0" -> {
                        ShopViewHelper.setEmptyStatus(emptyView, 1)
                    }
                    // Clearing before showing the empty state drops rows left over from an earlier
                    // load.
                    t.items.isEmpty() -> {

                        items.clear()
                        adapter?.notifyDataSetChanged()
                        ShopViewHelper.setEmptyStatus(emptyView, 1)
                    }
                    else -> {

                        // Only this branch hides emptyView, so after an empty or failed load it
                        // stays visible until a non-empty response arrives.
                        emptyView.visibility = View.GONE
                        items.clear()
                        items.addAll(t.items)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // The base handling runs first, then the empty state is shown over any rows already
            // listed.
            override fun showError(error: String) {
                super.showError(error)
                ShopViewHelper.setEmptyStatus(emptyView, 1)
            }
        })



    }
}
