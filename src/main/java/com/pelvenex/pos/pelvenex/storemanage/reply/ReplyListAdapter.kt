/*
 * Binds reply entries with an avatar and a reply panel, and offers the reply button only on the
 * last entry unless noShow is set. Every input feeds the adapter-wide replyText through
 * CommentInputWatcher. ReplySendListener calls sendReplyFor, which sends the row's commentId with
 * that shared text and lets ReplyResultCallback handle the response.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import app.order.events.EventHub
import app.net.ApiClient
import app.util.ImageLoader
import app.util.logWarn
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class ReplyListAdapter(
    private val activity: BaseActivity,
    mDataList: List<ReplyBean>,
    private val noShow: Boolean,
    private val isFromTechAdapter: Boolean,
) : BaseRecyclerAdapter<ReplyBean>(mDataList) {
    /**
     * Holds the last edit from any row's input; sendReplyFor sends whatever it holds when called.
     */
    internal var replyText = ""

    override fun getLayoutId(): Int = R.layout.item_rv_evaluate_detail

    override fun getViewType(position: Int): Int = 0

    override fun convert(
        holder: BaseViewHolder2,
        bean: ReplyBean,
        viewType: Int,
        position: Int,
    ) {
        ImageLoader.setHolderImageSized(holder, R.id.sdv, bean.imgPath)
        setReplay(holder, position, bean.commentId)
    }

    private fun setReplay(holder: BaseViewHolder2, position: Int, commentId: String) {
        val et = holder.getView(R.id.etContent) as EditText
        val ll = holder.getView<View>(R.id.llReplayRoot)
        // Collapsed on each bind so a recycled view does not carry an open panel;
        // ShowReplyViewListener only opens it.
        ll.visibility = View.GONE
        val tvReply = holder.getView<View>(R.id.tvReply)
        // Only the last entry offers a reply button.
        if (position == getDataList().size - 1 && !noShow) {
            tvReply.visibility = View.VISIBLE
        } else {
            tvReply.visibility = View.GONE
        }
        tvReply.setOnClickListener(ShowReplyViewListener(ll))
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(TemplateLaunchListener)
        // Each row view keeps one activity-scoped observer, replaced on rebind, and each emitted
        // text fills every input currently observed.
        val oldObserver = et.getTag(R.id.etContent) as? CommentTextObserver
        if (oldObserver != null) EventHub.templateAdd.removeObserver(oldObserver)
        else et.addTextChangedListener(CommentInputWatcher(this))
        val observer = CommentTextObserver(et)
        et.setTag(R.id.etContent, observer)
        EventHub.templateAdd.observe(activity, observer)
        holder.getView<View>(R.id.tvClear).setOnClickListener(ClearReplyListener(et))
        // Only commentId is captured; the text comes from replyText at click time, which is the
        // most recent edit in any row.
        holder.getView<View>(R.id.tvSave).setOnClickListener(ReplySendListener(this, commentId))
    }

    /**
     * Pairs the given commentId with the current replyText, so which row's text is sent depends on
     * which input was edited last.
     */
    internal fun sendReplyFor(commentId: String) {
        logWarn("replayToServer   commentId =$commentId")
        subscribe(
            ApiClient.apiService.replyComment(commentId, replyText),
            ReplyResultCallback(),
        )
    }
}
