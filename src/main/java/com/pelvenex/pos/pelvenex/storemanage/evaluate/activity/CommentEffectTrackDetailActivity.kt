/*
 * Shows the effect-tracking records for one user in a list. launch puts the user id and reply flag
 * into an intent and starts it from the application context; initView reads them back, sets up the
 * RecyclerView and builds the adapter over effectList. initData then calls loadTracks, which
 * requests the records and passes the result to a callback that holds this activity. initListener
 * uses mAdapter, which is lateinit and set only in initView, so initView must run first.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds
import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.reply.ReviewAdapter
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean

/**
 * 效果追踪详情页
 */
class CommentEffectTrackDetailActivity : BaseTitleActivity() {
    /**
     * Stays empty until initView reads the extra, and stays empty if the extra is missing; that
     * empty value is still sent in the request.
     */
    private var userId = ""
    override fun getLayoutId(): Int = R.layout.activity_comment_effect_track_detail
    internal lateinit var mAdapter: ReviewAdapter
    /**
     * Internal so that the callback, click listener and observer classes, which each receive this
     * activity, can reach the list and adapter.
     */
    internal val effectList = ArrayList<CommentEffectTrackBean.CommentEffectTrackItem>()
    /**
     * Read from the intent in initView and passed to the adapter. It also selects the first
     * argument of beautyDiaryIndexForUser.
     */
    internal var reply = false

    companion object {
        /**
         * 启动该页面
         */
        fun launch(userId: String, reply: Boolean) {
            val intent = Intent(HFApplication.instance, CommentEffectTrackDetailActivity::class.java)
            // These extra keys must match the ones read in initView, or the page opens with an
            // empty id and reply false.
            intent.putExtra("effect_trace_detail_user_id", userId)
            intent.putExtra("effect_trace_detail_reply", reply)
            HFApplication.instance.startActivity(intent)
        }
    }

    internal fun loadTracks() {
        // reply true sends "2" and false sends "1" as the first argument. For example,
        // launch("u1", true) leads to beautyDiaryIndexForUser("2", "u1").
        val observable = ApiClient.apiService.beautyDiaryIndexForUser(if (reply) "2" else "1", userId)
        subscribe(observable, CommentEffectTrackDetailCallback(this))
    }



    @SuppressLint("SetTextI18n")
    override fun initData() {
        loadTracks()

    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(CommentEffectTrackItemClickListener(this))
        // Registers for effect-trace success events with this activity as the owner, through an
        // observer that holds the activity.
        EventHub.onEffectTraceSuccess.observe(this, CommentEffectTrackRefreshObserver(this))
    }

    override fun initView() {
        setTitle("效果追踪")
        userId = intent.getStringExtra("effect_trace_detail_user_id") ?: ""
        reply = intent.getBooleanExtra("effect_trace_detail_reply", false)
        findViewById<RecyclerView>(ViewIds.rvEffectTrack).layoutManager = LinearLayoutManager(this)
        // Built after reply is read, because the adapter takes the flag when it is constructed.
        mAdapter = ReviewAdapter(this, effectList, reply)
        findViewById<RecyclerView>(ViewIds.rvEffectTrack).adapter = mAdapter
    }
}
