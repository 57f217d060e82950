/*
 * Binds customer evaluation rows: avatar, two star ratings, name, content, date, a horizontal
 * image strip and a collapsible reply panel. Typing in any row's input writes to the shared
 * replyText through EvaluateInputWatcher. The save button first copies its own input into
 * replyText, then SaveEvaluateListener calls sendReviewReply, which sends the comment id with that
 * text and lets CommentResultCallback handle the response. Template text reaches the inputs
 * through EventHub.templateAdd observers, which are registered per input against the activity's
 * lifecycle.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.events.EventHub
import app.net.ApiClient
import app.util.ImageLoader
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.common.CommentListAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse.CustomerEvalBean

class EvaluateListAdapter(
    private val activity: AppCompatActivity,
    dataList: List<CustomerEvalBean>,
) : BaseRecyclerAdapter<CustomerEvalBean>(dataList) {
    /**
     * Last value written by any row's watcher or save click; sendReviewReply reads it at send
     * time, so it is not tied to one row.
     */
    internal var replyText = ""
    private var imageList: ArrayList<String> = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.item_rv_customer_eval_frag_0

    override fun getViewType(position: Int): Int = 0

    override fun convert(
        holder: BaseViewHolder2,
        bean: CustomerEvalBean,
        viewType: Int,
        position: Int,
    ) {
        ImageLoader.setHolderImageSized(holder, R.id.sdv, bean.userInfoUserImg)
        val ratingBar0 = holder.getView(R.id.ratingBar0) as RatingBar
        // Both scores are converted to Float as they are, with no scaling.
        ratingBar0.rating = bean.goodsScore.toFloat()
        val ratingBar1 = holder.getView(R.id.ratingBar1) as RatingBar
        ratingBar1.rating = bean.shopScore.toFloat()
        holder.setText(R.id.tvName, bean.userName)
        holder.setText(R.id.tvContent, bean.content)
        holder.setText(R.id.tvDate, bean.createTime)
        setImg(holder, bean.commentImg, bean.commentId)
        setReplay(holder, bean)
    }

    private fun setReplay(holder: BaseViewHolder2, bean: CustomerEvalBean) {
        val et = holder.getView(R.id.etContent) as EditText
        val ll = holder.getView<View>(R.id.llReplayRoot)
        // Hidden on every bind, so a recycled row never shows a panel left open by a previous
        // item; ShowViewListener only opens it, and nothing here closes it again.
        ll.visibility = View.GONE
        holder.getView<View>(R.id.tvReplay).setOnClickListener(ShowViewListener(ll))
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(TemplateStartListener)
        // Each input keeps one activity-scoped observer, replaced on rebind, and each emitted text
        // fills every input currently observed.
        (et.getTag(R.id.tvTemplate) as? EvaluateTextObserver)?.let { EventHub.templateAdd.removeObserver(it) }
        val observer = EvaluateTextObserver(et)
        // The tag under R.id.tvTemplate is the only reference to the old observer; without it,
        // that observer would stay registered until the activity is destroyed.
        et.setTag(R.id.tvTemplate, observer)
        EventHub.templateAdd.observe(activity, observer)
        holder.getView<View>(R.id.tvClear).setOnClickListener(ClearEvaluateListener(et))
        holder.getView<View>(R.id.tvSave).setOnClickListener { v ->
            replyText = et.text.toString()
            SaveEvaluateListener(this, bean).onClick(v)
        }
        // One watcher per input; it writes to the shared replyText.
        val oldWatcher = et.getTag(R.id.etContent) as? TextWatcher
        // Removing the old watcher first keeps one watcher per view; otherwise each rebind would
        // add one more writer on every keystroke.
        if (oldWatcher != null) et.removeTextChangedListener(oldWatcher)
        val watcher = EvaluateInputWatcher(this)
        et.addTextChangedListener(watcher)
        et.setTag(R.id.etContent, watcher)
    }

    private fun setImg(holder: BaseViewHolder2, list: List<String>, commentId: String) {
        // imageList gathers every bound item's images; each row shows only its own.
        imageList.addAll(list)
        (holder.getView(R.id.rvItemImg) as RecyclerView).apply {
            val context = holder.itemView.context
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // toMutableList creates a new list, so CommentListAdapter receives its own copy of
            // this row's images along with the comment id.
            adapter = CommentListAdapter(list.toMutableList(), commentId)
        }
    }

    /**
     * commentId is sent as a string, and replyText is the saving row's input.
     */
    internal fun sendReviewReply(bean: CustomerEvalBean) {
        // Example: typing "ok" in one row and pressing its save sends that row's commentId with
        // "ok", because the save click sets replyText just before this call.
        subscribe(
            ApiClient.apiService.replyComment(bean.commentId.toString(), replyText),
            CommentResultCallback(),
        )
    }
}
