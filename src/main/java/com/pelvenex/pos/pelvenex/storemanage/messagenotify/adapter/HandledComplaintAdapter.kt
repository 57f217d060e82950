/*
 * Binds complaints that already have a handling result into rows of
 * R.layout.item_rv_msg_complaint_handled. For each row, convert first builds two nested lists: a
 * non-scrolling goods list fed by ComplaintGoodsAdapter and a horizontal picture strip fed by
 * StringItemAdapter. It then fills in the complainant's avatar, name, date and complaint text, the
 * stored handling result and the customer's evaluation. Tapping the user name dials that user
 * through HandledComplaintCallListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.common.StringItemAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class HandledComplaintAdapter(mDataList: List<ComplaintIndexBean.DataBean>) : BaseRecyclerAdapter<ComplaintIndexBean.DataBean>(mDataList) {
    /**
     * Scratch buffers reused by every bind; each nested adapter receives its own copy, so clearing
     * them for the next row leaves lists already shown intact.
     */
    private val pictureList = arrayListOf<String>()
    private val goodsList = arrayListOf<ComplaintIndexBean.DataBean.GoodsInfoBean>()

    override fun getLayoutId(): Int {
        return R.layout.item_rv_msg_complaint_handled
    }

    override fun getViewType(viewType: Int): Int {
        return 0
    }

    private fun loadPictures(holder: BaseViewHolder2, bean: ComplaintIndexBean.DataBean) {
        pictureList.clear()
        // A null complaint_pic gives an empty picture strip.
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
        // The status label is hidden on every row, and the texts chosen below are still written
        // into it.
        holder.getView<View>(R.id.tvStatus).visibility = View.INVISIBLE
        val llCustomResult = holder.getView<View>(R.id.llCustomResult)
        // comment_status 1 hides the customer evaluation block and 2 shows it; any other value
        // leaves the visibility the recycled view last had.
        when (bean.comment_status) {
            1 -> {
                holder.setText(R.id.tvStatus, "未评价")
                llCustomResult.visibility = View.GONE
            }
            2 -> {
                holder.setText(R.id.tvStatus, "已评价")
                llCustomResult.visibility = View.VISIBLE
            }
        }
        val tvUserName = holder.getView(R.id.tvUserName) as TextView
        // A fresh listener is set on each bind, so a recycled row dials the user of the complaint
        // it now shows.
        tvUserName.setOnClickListener(HandledComplaintCallListener(bean))
        holder.setText(R.id.tvUserName, bean.user_info_user_name)
        holder.setText(R.id.tvDate, bean.create_time)
        holder.setText(R.id.tvComplaintTitle, bean.complaint_cate)
        holder.setText(R.id.tvComplaintContent, bean.complaint_cause)

        val tvContent = holder.getView(R.id.tvContent) as TextView
        tvContent.text = bean.handle_result
        // Solve levels 1 to 3 map to the unresolved, partly resolved and fully resolved labels;
        // any other value keeps the view's current text.
        when (bean.comment_solve_level) {
            1 -> holder.setText(R.id.tvResultStatus, "未解决")
            2 -> holder.setText(R.id.tvResultStatus, "部分解决")
            3 -> holder.setText(R.id.tvResultStatus, "全部解决")

        }
        // Satisfaction levels 1 to 5 run from the most satisfied label to the least satisfied one,
        // each followed by the same bracketed scale; other values keep the current text.
        when (bean.comment_satisfaction_level) {
            1 -> holder.setText(R.id.tvCustomStatus, "非常满意（不满意、一般、满意、非常满意）")
            2 -> holder.setText(R.id.tvCustomStatus, "满意（不满意、一般、满意、非常满意）")
            3 -> holder.setText(R.id.tvCustomStatus, "一般（不满意、一般、满意、非常满意）")
            4 -> holder.setText(R.id.tvCustomStatus, "不满意（不满意、一般、满意、非常满意）")
            5 -> holder.setText(R.id.tvCustomStatus, "很不满意（不满意、一般、满意、非常满意）")
        }
        // A null advice is shown as an empty string, so text left over from a recycled row is
        // cleared.
        holder.setText(R.id.tvSuggest, bean.comment_advise ?: "")

    }
}
