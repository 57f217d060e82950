/*
 * Shows the detail of one effect-tracking entry. launch passes the entry id and reply flag as
 * extras. initView reads them, hides the divider and total views, and sets up a non-scrolling list
 * backed by replyList. initData fetches the detail through loadDetail with a callback that
 * receives this activity, and initListener subscribes to the effect-trace success event through an
 * observer that holds the activity. replyList, mAdapter and reply are internal so that those
 * helper classes can reach them.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds
import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.storemanage.reply.ReplyAdapter

class CommentEffectTrackDetailInnerActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_comment_effect_track_detail_inner

    internal lateinit var mAdapter: ReplyAdapter
    internal val replyList = ArrayList<ReplyBean>()
    /**
     * Stays empty until initView runs, and also if the extra is missing; it is then sent to the
     * server as it is.
     */
    private var replyId = ""
    internal var reply = false
    companion object {
        /**
         * 启动
         */
        fun launch(id: String, reply: Boolean) {
            val intent = Intent(HFApplication.instance, CommentEffectTrackDetailInnerActivity::class.java)
            intent.putExtra("effect_trace_detail_inner_id", id)
            intent.putExtra("effect_trace_detail_inner_reply", reply)
            HFApplication.instance.startActivity(intent)
        }
    }

    internal fun loadDetail() {
        // The request uses only replyId; the reply flag only changes how the adapter is built.
        val observable = ApiClient.apiService.fetchBeautyDiaryDetail(replyId)
        subscribe(observable, CommentEffectTrackDetailInnerCallback(this))
    }

    override fun initData() {
        loadDetail()

    }

    override fun initListener() {
        EventHub.onEffectTraceSuccess.observe(this, CommentEffectTrackDetailInnerObserver(this))

    }

    override fun initView() {
        replyId = intent.getStringExtra("effect_trace_detail_inner_id") ?: ""
        reply = intent.getBooleanExtra("effect_trace_detail_inner_reply", false)
        setTitle("效果追踪")
        // INVISIBLE keeps the space these views take up in the layout, whereas GONE would remove
        // it.
        findViewById<View>(ViewIds.viewLine).visibility = View.INVISIBLE
        findViewById<TextView>(ViewIds.tvTotal).visibility = View.INVISIBLE
        mAdapter = ReplyAdapter(this, replyList, reply)
        // canScrollVertically returns false, so this RecyclerView never scrolls by itself and any
        // scrolling has to come from its container.
        findViewById<RecyclerView>(ViewIds.rvEffectTrackInner).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(ViewIds.rvEffectTrackInner).adapter = mAdapter
    }
}
