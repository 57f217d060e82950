/*
 * Binds complaints still awaiting a reply into rows of R.layout.item_rv_msg_complaint_unhandle and
 * sends the reply for one row. Binding builds the same nested goods and picture lists as the
 * handled list, fills in the complainant's details, and wires up the row's reply box and save
 * button. Typing and saving both go through setContent into one adapter-wide reply string. submit
 * then checks that string and posts it with the row's complaint id, and ComplaintSaveCallback
 * reports the outcome as a toast.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.util.ImageLoader
import app.util.showToast
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.common.StringItemAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class UnhandledComplaintAdapter(mDataList: List<ComplaintIndexBean.DataBean>) : BaseRecyclerAdapter<ComplaintIndexBean.DataBean>(mDataList) {
    /**
     * Scratch buffers shared by all binds; the nested adapters get copies, so the next bind's
     * clear does not change rows already on screen.
     */
    private val pictureList = arrayListOf<String>()
    private val goodsList = arrayListOf<ComplaintIndexBean.DataBean.GoodsInfoBean>()
    /**
     * Holds the latest reply text reported by the watchers, or set by a row's save. There is one
     * value for the whole adapter, not one per row.
     */
    private var content = ""
    override fun getLayoutId(): Int {
        return R.layout.item_rv_msg_complaint_unhandle
    }

    override fun getViewType(viewType: Int): Int {
        return 0
    }

    private fun loadPictures(holder: BaseViewHolder2, bean: ComplaintIndexBean.DataBean) {
        pictureList.clear()
        pictureList.addAll(bean.complaint_pic.orEmpty())
        val itemImgRV: RecyclerView = holder.getView(R.id.rvItemImg) as RecyclerView
        itemImgRV.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = StringItemAdapter(pictureList.toMutableList())
        itemImgRV.adapter = adapter
    }

    private fun loadGoodsList(holder: BaseViewHolder2, bean: ComplaintIndexBean.DataBean) {
        goodsList.clear()
        goodsList.addAll(bean.goods_info.orEmpty())
        val goodsRV: RecyclerView = holder.getView(R.id.rvGoodsList) as RecyclerView
        // The nested goods list does not scroll on its own
        goodsRV.layoutManager = object : LinearLayoutManager(goodsRV.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = ComplaintGoodsAdapter(goodsList.toList())
        goodsRV.adapter = adapter
    }

    override fun convert(holder: BaseViewHolder2, bean: ComplaintIndexBean.DataBean, viewType: Int, position: Int) {
        loadGoodsList(holder, bean)
        loadPictures(holder, bean)
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.user_info_user_img)
        // The status label is hidden for every row, and the text set just below is kept in it
        // regardless.
        holder.getView<View>(R.id.tvStatus).visibility = View.INVISIBLE
        // comment_status values other than 1 and 2 leave the label's previous text.
        when (bean.comment_status) {
            1 -> holder.setText(R.id.tvStatus, "待评价")
            2 -> holder.setText(R.id.tvStatus, "已评价")
        }
        val tvUserName = holder.getView(R.id.tvUserName) as TextView
        tvUserName.setOnClickListener(UnhandledComplaintCallListener(bean))
        holder.setText(R.id.tvUserName, bean.user_info_user_name)
        holder.setText(R.id.tvDate, bean.create_time)
        holder.setText(R.id.tvComplaintTitle, bean.complaint_cate)
        holder.setText(R.id.tvComplaintContent, bean.complaint_cause)

        val etContent = holder.getView(R.id.etContent) as EditText
        // Each keystroke updates content through the watcher; save first sets it from this row's
        // EditText, so another row's text is never sent.
        etContent.addTextChangedListener(ComplaintContentWatcher(this))
        holder.getView<View>(R.id.tvSave).setOnClickListener(ComplaintSaveClickListener(this, bean, etContent))
    }

    /**
     * Called from a row's save click; it only forwards to submitComplaint.
     */
    internal fun submit(bean: ComplaintIndexBean.DataBean) {
        submitComplaint(bean)
    }

    private fun submitComplaint(bean: ComplaintIndexBean.DataBean) {
        // An empty reply shows a toast and sends no request; for example, clearing the box and
        // tapping save stops here.
        if (content.isEmpty()) {
            showToast("内容不能为空")
            return
        }
        // The request carries the complaint's _id and the current reply text; the result toast
        // comes from ComplaintSaveCallback, and the list data is not changed here.
        subscribe(ApiClient.apiService.handleComplaint(bean._id, content), ComplaintSaveCallback())
    }

    /**
     * Written by both the text watchers and the save listener, and the last writer wins.
     */
    internal fun setContent(content: String) {
        this.content = content
    }
}
