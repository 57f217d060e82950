/*
 * Lists case comments for management, one row each with avatar, name, date, text, an image strip
 * and a reply editor. convert fills the plain fields, then helpers wire images, the reply toggle,
 * the save button and the editor. A row's typed text reaches the shared replyText through
 * CommentTextWatcher and again when save is clicked, and SaveCommentClickListener sends it with
 * that row's comment id. Template values arrive through EventHub.templateAdd and are written into
 * every row editor that currently has a binder.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.events.EventHub
import app.util.DateUtil
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.common.StringItemAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCommentIndexBean

class CaseCommentManageAdapter(
    private val activity: BaseActivity,
    mDataList: List<CaseCommentIndexBean.DataBean>
) : BaseRecyclerAdapter<CaseCommentIndexBean.DataBean>(mDataList) {

    // 回复内容
    internal var replyText: String = ""

    /** 图片 */
    private fun bindImages(holder: BaseViewHolder2, bean: CaseCommentIndexBean.DataBean) {
        val rvItemImg: RecyclerView = holder.getView(R.id.rvItemImg) as RecyclerView
        // A new layout manager and StringItemAdapter are set on every bind, so a recycled row
        // never shows the previous comment's images.
        rvItemImg.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Each row's image adapter gets its own list, filled with that row's images.
        val imageList = arrayListOf<String>()
        val adapter = StringItemAdapter(imageList)
        rvItemImg.adapter = adapter
        // An empty comment_img hides the strip; otherwise the list is filled with the images and
        // the adapter notified.
        if (bean.comment_img.isEmpty()) {
            rvItemImg.visibility = View.GONE
        } else {
            rvItemImg.visibility = View.VISIBLE
            imageList.clear()
            imageList.addAll(bean.comment_img)
            adapter.notifyDataSetChanged()
        }
    }

    /** 回复 */
    private fun bindReplyButton(holder: BaseViewHolder2, bean: CaseCommentIndexBean.DataBean) {
        val llReplayRoot: View = holder.getView<View>(R.id.llReplayRoot)
        val tvReplayRoot: View = holder.getView<View>(R.id.tvReplay)
        // The reply panel is collapsed on every bind, so a recycled row doesn't keep another
        // comment's open panel.
        llReplayRoot.visibility = View.GONE
        // The reply button shows only when reply_status is 0; any other value, such as 1, hides
        // it.
        tvReplayRoot.visibility = if (bean.reply_status == 0) View.VISIBLE else View.GONE
        // A new toggle listener replaces the old one on each bind and targets this row's own
        // panel.
        tvReplayRoot.setOnClickListener(VisibilityToggleListener(llReplayRoot))
    }

    override fun convert(holder: BaseViewHolder2, bean: CaseCommentIndexBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.reply_account_create_img)
        holder.setText(R.id.tvName, bean.reply_account_create_name ?: "")
        holder.setText(R.id.tvDate, DateUtil.normalizeDate(bean.create_time).toString())
        holder.setText(R.id.tvContent, bean.content)

        // The helpers run after the plain fields; they set up state that a recycled row would
        // otherwise carry over from its last comment.
        bindImages(holder, bean)
        bindReplyButton(holder, bean)
        bindSaveButton(holder, bean)
        bindEditor(holder)
        // One shared listener opens the template screen for every row; editors are filled when
        // EventHub.templateAdd emits, as set up in bindEditor.
        holder.getView<View>(R.id.tvTemplate).setOnClickListener(TemplateOpenListener)
    }

    /** 回复输入框，选中模板时填入内容 */
    private fun bindEditor(holder: BaseViewHolder2) {
        val text: EditText = holder.getView(R.id.etContent) as EditText
        (text.getTag(R.id.tvTemplate) as? EditTextBinder)?.let { EventHub.templateAdd.removeObserver(it) }
        // The previous bind's binder was removed just above; storing the new one under the same
        // tvTemplate tag lets the next bind find and remove it, so each EditText has at most one.
        val binder = EditTextBinder(text)
        text.setTag(R.id.tvTemplate, binder)
        // Each bound row has its own live binder, so one templateAdd value is written into every
        // bound row's editor.
        EventHub.templateAdd.observe(activity, binder)
        // Every row's field writes to the single adapter-wide replyText; save takes its own row's
        // field text before sending.
        if (text.getTag(R.id.etContent) == null) {
            // The etContent tag marks an EditText that already has its watcher, so rebinding a
            // recycled row adds none; without it each bind would stack another CommentTextWatcher.
            text.addTextChangedListener(CommentTextWatcher(this))
            text.setTag(R.id.etContent, true)
        }
        // Clearing sets the text to empty, which the watcher passes on as an empty replyText.
        holder.getView<View>(R.id.tvClear).setOnClickListener(ClearTextListener(text))
    }

    private fun bindSaveButton(holder: BaseViewHolder2, bean: CaseCommentIndexBean.DataBean) {
        // Save puts this row's field text in replyText and pairs it with this row's comment id.
        val save = SaveCommentClickListener(this, bean)
        // The field is read when clicked, not when bound, so edits made after binding are
        // included.
        holder.getView<View>(R.id.tvSave).setOnClickListener { v ->
            replyText = (holder.getView(R.id.etContent) as EditText).text.toString()
            save.onClick(v)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_rv_case_comment_manage
    }

    /**
     * Every row uses the same layout, so the type is always 0.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }
}
