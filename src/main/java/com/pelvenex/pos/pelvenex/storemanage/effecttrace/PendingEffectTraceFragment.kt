/*
 * Shows the pending list of comment effect tracks in a RecyclerView, through a ReplyCommentAdapter
 * built over this fragment's own items list. initView must run before initListener, because
 * mAdapter is lateinit and is only set when an activity is attached. initListener wires row clicks
 * to the detail screen and reloads on the shared effect-trace event. requestList runs from
 * initData and on each event; it either replaces items wholesale or shows the empty state.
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

class PendingEffectTraceFragment : BaseLayoutFragment() {

    // Shared by reference with the adapter, so requestList clears and refills it in place and then
    // calls notifyDataSetChanged.
    internal val items = ArrayList<CommentEffectTrackBean.CommentEffectTrackItem>()
    // Left uninitialised if activity is null in initView; initListener and requestList would then
    // throw when they touch it.
    internal lateinit var mAdapter : ReplyCommentAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_effect_trace_sub
    }

    override fun initView() {
        layoutRv.layoutManager = LinearLayoutManager(requireContext())
        activity?.let {
            // The cast throws if the host activity is not a BaseActivity.
            mAdapter = ReplyCommentAdapter(it as BaseActivity, items, false)
            layoutRv.adapter = mAdapter
        }
    }

    override fun initListener() {
        // The position indexes items directly, so items must hold exactly the rows the adapter
        // shows. Like the row's images, it opens the customer's pending entries.
        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: BaseViewHolder2, position: Int) {
                // The track id is sent as a string, with false, matching the flag this fragment's
                // adapter was built with.
                CommentEffectTrackDetailActivity.launch(items[position].trackId.toString(), false)
            }
        })

        // Shares this event with RepliedEffectTraceFragment, so one emission refreshes both lists.
        EventHub.onEffectTraceSuccess.observe(this, Observer {
            // Bound to this fragment's lifecycle, so the reload only runs while the fragment is
            // active and the observer is dropped once it is destroyed.
            requestList()
        })

    }

    override fun initData() {
        requestList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun requestList() {
        // "1" is the only request difference from RepliedEffectTraceFragment, which passes "2".
        subscribe(ApiClient.apiService.beautyDiaryIndex("1"), object:
            BaseObserver<CommentEffectTrackBean>() {
            override fun onPreHandle(t: CommentEffectTrackBean) {
                // A non-"0" code shows the empty state but keeps the rows from the previous load
                // in the list.
                if (t.code != "0") {
                    ShopViewHelper.setEmptyStatus(emptyView, 1)
                } else {
                    // Clearing and notifying before showing the empty state removes old rows, and
                    // the return keeps emptyView from being hidden below.
                    if (t.items.isEmpty()) {
                        items.clear()
                        mAdapter.notifyDataSetChanged()
                        ShopViewHelper.setEmptyStatus(emptyView, 1)
                        return
                    }

                    // emptyView is hidden only when rows exist. For example, 3 returned items
                    // replace whatever was listed before, leaving exactly 3 rows.
                    emptyView.visibility = View.GONE
                    items.clear()
                    items.addAll(t.items)
                    mAdapter.notifyDataSetChanged()
                }
            }
            // The base error handling runs first, then the empty state is shown, while existing
            // items stay in place.
            override fun showError(error: String) {
                super.showError(error)
                ShopViewHelper.setEmptyStatus(emptyView, 1)
            }
        })

    }
}
