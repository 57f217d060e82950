/*
 * Binds the reply rows of a beauty diary's comment thread and lets staff post a reply from the
 * last row. Each row shows an image. Only the last row, and only when readOnly is false, shows the
 * reply button, which opens the hidden reply area. Typed text reaches the adapter through
 * ReplyTextWatcher and the companion setter. A save click sends that text with the row's commentId
 * through replyBeautyDiary, and SaveReplyCallback handles the result. The template button opens
 * TemplateActivity, and each templateAdd value fills every box that observes it.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

import app.order.events.EventHub
import app.net.ApiClient
import app.util.subscribe
import app.util.ImageLoader

class ReplyAdapter(
    private val activity: BaseActivity,
    mDataList: List<ReplyBean>,
    private val readOnly: Boolean  //只读模式, 不可回复评论
) : BaseRecyclerAdapter<ReplyBean>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_effect_track_detail_inner

    override fun convert(holder: BaseViewHolder2, bean: ReplyBean, viewType: Int, position: Int) {
        ImageLoader.loadImage(holder, R.id.sdv, bean.imgPath)
        // position is compared against the end of the list.
        bindReplyBox(holder, position, bean.commentId)
    }

    private fun bindReplyBox(holder: BaseViewHolder2, i: Int, id: String) {
        val view = holder.getView(R.id.etContent) as EditText//回复编辑框
        val replyBox = holder.getView<View>(R.id.llReplayRoot)//回复区域
        // The area is closed on every bind, because a recycled holder may still show the area that
        // was opened for another row.
        replyBox.visibility = View.GONE//默认隐藏
        val tvReply = holder.getView<View>(R.id.tvReply)
        // With five items, only position 4 can show the button, and only when readOnly is false.
        if (i == getDataList().size - 1) {
            if (!readOnly) {
                tvReply.visibility = View.VISIBLE//仅显示最后一项的回复按钮
            } else {
                tvReply.visibility = View.GONE
            }
        } else {
            tvReply.visibility = View.GONE
        }
        tvReply.setOnClickListener(ShowReplyBoxListener(replyBox))
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(ReplyTemplateListener)
        // Each edit box registers one observer tied to the activity, so a template value is
        // written into each bound edit box.
        if (view.getTag(R.id.etContent) == null) {
            view.setTag(R.id.etContent, true)
            EventHub.templateAdd.observe(
                activity, ReplyTextObserver2(view))
            view.addTextChangedListener(ReplyTextWatcher(this))
        }
        holder.getView<View>(R.id.tvClear).setOnClickListener(ReplyClearListener(view))
        holder.getView<View>(R.id.tvSave).setOnClickListener(ReplySaveListener(this, id))
    }

    /**
     * There is one field for the whole adapter. Every row's watcher writes here, and postReply
     * sends its current value with the clicked row's commentId.
     */
    private var replyContent : String = ""

    /**
     * These functions let the listeners in this package reach the adapter's private field and
     * postReply.
     */
    companion object {

        fun setReplyContent(adapter : ReplyAdapter , content : String){
            adapter.replyContent = content
        }

        fun submitReply(adapter: ReplyAdapter ,id : String){
            adapter.postReply(id)
        }
    }

    private fun postReply(id: String) {
        subscribe(
            // id is the diary entry's (beauty_diary_id), so the diary's reply takes it
            ApiClient.apiService.replyBeautyDiary(id, replyContent),
            SaveReplyCallback()
        )
    }

    override fun getViewType(i: Int): Int = 0
}
