/*
 * Binds effect-track comment rows (avatar, name, date, content and an image strip) and switches
 * every row between two modes fixed for the whole adapter. With isFromEffectTrackActivity, the
 * shop's existing reply is shown and the editor is hidden; otherwise a reply toggle opens an
 * editor. Save runs through SaveReplyListener to postReply, which sends the effect id and the
 * row's own input text and hands the row's views to ReplyHelperCallback. resetReplyFrom returns a
 * row to its closed state, and template text reaches the inputs through EventHub.templateAdd
 * observers tied to the activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.events.EventHub
import app.net.ApiClient
import app.util.ImageLoader
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.common.EffectTrackAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean.CommentEffectTrackItem

class ReplyCommentAdapter(
    private val activity: BaseActivity,
    dataList: List<CommentEffectTrackItem>,
    private val isFromEffectTrackActivity: Boolean,
) : BaseRecyclerAdapter<CommentEffectTrackItem>(dataList) {
    /**
     * ReplyInputWatcher writes this on each edit in any row, but postReply reads the input
     * directly, so this value does not decide what is sent.
     */
    internal var replyText = ""

    override fun getLayoutId(): Int = R.layout.item_rv_effect_track_frag

    override fun getViewType(position: Int): Int = 0

    override fun convert(
        holder: BaseViewHolder2,
        bean: CommentEffectTrackItem,
        viewType: Int,
        position: Int,
    ) {
        ImageLoader.setHolderImageSized(holder, R.id.sdv, bean.userInfoUserImg)
        holder.setText(R.id.tvName, bean.userName)
        holder.setText(R.id.tvDate, bean.date)
        holder.setText(R.id.tvContent, bean.content)
        setImg(holder, bean.beautyImg, bean.trackId)
        setReplay(holder, bean)
    }

    // Shows the shop's existing reply below the comment.
    private fun bindExistingReply(holder: BaseViewHolder2, bean: CommentEffectTrackItem) {
        ImageLoader.setHolderImage(holder, R.id.sdvTeacher, bean.replyInfoShopAccountImg)
        holder.setText(R.id.tvTeacherName, bean.teacherName)
        // The teacher tag is wrapped in full-width parentheses; a tag of X shows as （X）.
        holder.setText(R.id.tvTeacherTag, "（${bean.teacherTag}）")
        holder.setText(R.id.tvReplayContent, bean.replayContent)
    }

    private fun setReplay(holder: BaseViewHolder2, bean: CommentEffectTrackItem) {
        val ll = holder.getView<View>(R.id.llReplayRoot)
        val includeHadReplay = holder.getView<View>(R.id.includeHadReplay)
        val tvReply = holder.getView(R.id.tvReply) as TextView
        val et = holder.getView(R.id.etContent) as EditText
        // The mode is fixed per adapter, yet both branches set every visibility, so a recycled row
        // cannot keep the other mode's state.
        if (isFromEffectTrackActivity) {
            tvReply.visibility = View.GONE
            ll.visibility = View.GONE
            includeHadReplay.visibility = View.VISIBLE
            bindExistingReply(holder, bean)
        } else {
            tvReply.visibility = View.VISIBLE
            // The label is reset on each bind because ReplyToggleListener changes it when the
            // panel opens.
            tvReply.text = "回复"
            ll.visibility = View.GONE
            includeHadReplay.visibility = View.GONE
        }
        // Set in both modes, though in the first mode tvReply is GONE and so receives no clicks.
        tvReply.setOnClickListener(ReplyToggleListener(et, ll, tvReply))
        // The observer is tied to activity, not to the row, so it is added once per input view. Each
        // emitted template text fills every input observed so far.
        // The watcher is added with it, once per input, and writes to the adapter-wide replyText.
        if (et.getTag(R.id.etContent) == null) {
            val observer = ReplyTextObserver(et)
            EventHub.templateAdd.observe(activity, observer)
            et.setTag(R.id.etContent, observer)
            et.addTextChangedListener(ReplyInputWatcher(this))
        }
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(TemplateOpenListener)
        holder.getView<View>(R.id.tvClear).setOnClickListener(ClearTextListener(et))
        // Each bind creates a new SaveReplyListener holding this row's bean and views, so a
        // recycled view posts for the item it currently shows.
        holder.getView<View>(R.id.tvSave).setOnClickListener(
            SaveReplyListener(this, bean, et, tvReply, ll),
        )
    }

    /**
     * Sends the text of this row's input; the views are also passed to the callback.
     */
    internal fun postReply(
        item: CommentEffectTrackItem,
        input: EditText,
        replyButton: TextView,
        container: View,
    ) {
        // Sends effectId rather than trackId, with the text read at click time; an input holding
        // "thanks" sends "thanks" whatever replyText holds.
        subscribe(
            ApiClient.apiService.replyBeautyDiary(item.effectId.toString(), input.text.toString()),
            ReplyHelperCallback(this, input, replyButton, container),
        )
    }

    companion object {
        /** Closes a row after a successful reply; clearing the text also empties replyText. */
        fun resetReplyFrom(adapter: ReplyCommentAdapter, input: EditText, replyButton: TextView, container: View) {
            input.setText("")
            replyButton.text = "回复"
            container.visibility = View.GONE
        }
    }

    private fun setImg(holder: BaseViewHolder2, list: MutableList<String>, trackId: Int) {
        (holder.getView(R.id.rvItemImg) as RecyclerView).apply {
            val context = holder.itemView.context
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The mode flag is passed on to EffectTrackAdapter together with trackId.
            adapter = EffectTrackAdapter(list, trackId, isFromEffectTrackActivity)
        }
    }
}
