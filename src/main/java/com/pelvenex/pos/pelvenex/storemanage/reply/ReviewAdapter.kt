/*
 * Binds beauty diary entries, each with a date, text and image strip. Per row it shows either the
 * stored staff reply (read-only mode) or a collapsible reply form (editable mode). In the form,
 * the toggle button opens and closes the area, clear empties the box, and template opens
 * TemplateActivity. Save posts that row's box text with the entry id through replyBeautyDiary.
 * ReviewReplyCallback reports the result and, on success, closes and empties the same row through
 * resetReplyBoxFrom. The companion functions let the package-level listeners and callbacks reach
 * the adapter's private members.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.common.SdvListAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean.CommentEffectTrackItem

import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribe
import app.util.DateUtil
import app.util.ImageLoader

class ReviewAdapter(
    private val activity: BaseActivity,
    dataList: List<CommentEffectTrackItem>,
    private val readOnly: Boolean  //只读模式, 不可回复评论
) : BaseRecyclerAdapter<CommentEffectTrackItem>(dataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_effect_track_detail

    override fun convert(holder: BaseViewHolder2, bean: CommentEffectTrackItem, viewType: Int, position: Int) {
        holder.setText(R.id.tvDate, DateUtil.normalizeDate(bean.create_time))
        holder.setText(R.id.tvContent, bean.content)
        // The entry id goes to SdvListAdapter as its Int argument, together with readOnly.
        bindImages(holder, bean.beauty_img, bean.id)
        bindReplyState(holder, bean)
    }

    /**
     * This runs on every bind, so both branches set each view's visibility explicitly and undo
     * whatever the holder's previous row left behind.
     */
    private fun bindReplyState(holder: BaseViewHolder2, bean: CommentEffectTrackItem) {
        val replyBox = holder.getView<View>(R.id.llReplayRoot)//回复区域
        val includeHadReplay = holder.getView<View>(R.id.includeHadReplay)//已回复
        val toggleButton = holder.getView(R.id.tvReply) as TextView//展开按钮
        // In the false branch the reply box starts closed and empty; the toggle listener controls
        // it from there.
        when (readOnly) {
            true -> {
                toggleButton.visibility = View.GONE
                replyBox.visibility = View.GONE
                includeHadReplay.visibility = View.VISIBLE
                bindReplyInfo(holder, bean)
            }
            false -> {
                toggleButton.visibility = View.VISIBLE
                includeHadReplay.visibility = View.GONE
                // Starts the form in the same closed state that ToggleReplyListener expects, so
                // the first tap opens it.
                resetReplyBox(holder.getView(R.id.etContent) as EditText, toggleButton, replyBox)
            }
        }
        // The listener is attached in both modes. In read-only mode the button is GONE, so it
        // cannot be tapped.
        toggleButton.setOnClickListener(ToggleReplyListener(replyBox, toggleButton))
        val view = holder.getView(R.id.etContent) as EditText//回复编辑框
        // One observer and one watcher per box, however often its row is bound.
        if (view.getTag(R.id.etContent) == null) {
            view.setTag(R.id.etContent, true)
            // The observer lives as long as the activity, not the row, so each templateAdd value
            // is written into every box bound so far.
            EventHub.templateAdd.observe(activity, ReviewTextObserver(view))
            // The watcher keeps replyContent in step with this box; resetReplyBox's setText("")
            // therefore also resets replyContent to an empty string.
            view.addTextChangedListener(ReviewTextWatcher(this))
        }
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(ReviewTemplateListener)
        holder.getView<View>(R.id.tvClear).setOnClickListener(ReviewClearListener(view))
        // The listener carries this row's bean and views; the text sent is read from this row's
        // box.
        holder.getView<View>(R.id.tvSave).setOnClickListener(ReviewSaveListener(this, bean, view, toggleButton, replyBox))
    }

    //已回复时的回复信息
    private fun bindReplyInfo(
        holder: BaseViewHolder2,
        bean: CommentEffectTrackItem
    ) {
        ImageLoader.displayImage(holder, R.id.sdvTeacher, bean.reply_info_shop_account_img)
        holder.setText(R.id.tvTeacherName, bean.teacherName)
        // The tag is wrapped in full-width parentheses, so a tag of X shows as （X）, unlike the
        // ASCII parentheses in CustomerEvalAdapter.
        holder.setText(R.id.tvTeacherTag, "（${bean.teacherTag}）")
        holder.setText(R.id.tvReplayContent, bean.replyInfoContent)
    }

    private fun bindImages(holder: BaseViewHolder2, list: List<String>, type: Int) {
        val rvItemImg = holder.getView(R.id.rvItemImg) as RecyclerView
        rvItemImg.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        rvItemImg.adapter = SdvListAdapter(list, type, readOnly)
    }

    /**
     * Clears the text, restores the reply label and hides the area. The same sequence is used at
     * bind time and after a successful post.
     */
    private fun resetReplyBox(editText: EditText, textView: TextView, view: View) {
        editText.setText("")
        textView.text = "回复"
        view.visibility = View.GONE
    }

    /**
     * Updated through setReplyContent by ReviewTextWatcher whenever any row's box changes.
     */
    private var replyContent: String = ""

    companion object {

        /**
         * Package-level classes cannot call the private members directly, so these functions pass
         * calls through to them.
         */
        fun resetReplyBoxFrom(
            adapter: ReviewAdapter,
            editText: EditText,
            textView: TextView,
            view: View
        ){
            adapter.resetReplyBox(editText, textView, view)
        }

        fun setReplyContent(adapter: ReviewAdapter, content: String) {
            adapter.replyContent = content
        }

        fun submitReply(
            adapter: ReviewAdapter,
            data: CommentEffectTrackItem,
            editText: EditText,
            textView: TextView,
            view: View
        ){
            adapter.postReply(data, editText, textView, view)
        }
    }

    /**
     * data.id (the diary entry) is sent as a string to the diary's reply; ReviewReplyCallback
     * resets the row only on success.
     */
    private fun postReply(data: CommentEffectTrackItem, editText: EditText, textView: TextView, view: View) {
        // The box text is read at click time and sent as typed, so an empty box sends an empty
        // string.
        subscribe(
            ApiClient.apiService.replyBeautyDiary(data.id.toString(), editText.text.toString()),
            ReviewReplyCallback(this ,editText, textView, view)
        )
    }

    /**
     * Every row uses view type 0 and the single layout above.
     */
    override fun getViewType(i: Int): Int = 0
}
