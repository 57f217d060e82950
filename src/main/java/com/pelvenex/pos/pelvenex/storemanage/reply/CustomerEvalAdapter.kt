/*
 * Fills customer evaluation rows in a RecyclerView from CustomerEvalBean items, all using one
 * layout and view type 0. Each row shows the customer's avatar, a goods star rating and a shop
 * star rating, the name, text and time, a horizontal strip of the comment's images, and the staff
 * reply with its avatar, name and tag.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.widget.RatingBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.common.StringItemAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CustomerEvalResponse.CustomerEvalBean

import app.util.ImageLoader

class CustomerEvalAdapter(
    private val activity: AppCompatActivity,
    dataList: List<CustomerEvalBean>
) : BaseRecyclerAdapter<CustomerEvalBean>(dataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_customer_eval_frag_1

    override fun convert(holder: BaseViewHolder2, bean: CustomerEvalBean, viewType: Int, position: Int) {
        ImageLoader.loadImage(holder, R.id.sdv, bean.userInfoUserImg)
        (holder.getView(R.id.ratingBar0) as RatingBar).rating = bean.goodsScore.toFloat()
        (holder.getView(R.id.ratingBar1) as RatingBar).rating = bean.shopScore.toFloat()
        holder.setText(R.id.tvName, bean.userName)
        holder.setText(R.id.tvContent, bean.content)
        holder.setText(R.id.tvDate, bean.createTime)
        bindImages(holder, bean.commentImg)
        // A null teacherImg is passed on as an empty string, while the user image above is passed
        // unchanged.
        ImageLoader.loadImage(holder, R.id.sdvTeacher, bean.teacherImg ?: "")
        holder.setText(R.id.tvTeacherName, bean.teacherName)
        // The tag is wrapped in ASCII parentheses, so a tag of A shows as (A).
        holder.setText(R.id.tvTeacherTag, "(${bean.teacherTag})")
        holder.setText(R.id.tvReplayContent, bean.replyContent)
    }

    /**
     * Each call gives the nested list a fresh horizontal layout manager and a new
     * StringItemAdapter over the row's own images.
     */
    private fun bindImages(holder: BaseViewHolder2, list: List<String>) {
        val rvImg = holder.getView(R.id.rvItemImg) as RecyclerView
        rvImg.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        // toMutableList copies the row's images, so the nested adapter works on its own list and
        // not on the bean's.
        rvImg.adapter = StringItemAdapter(list.toMutableList())
    }

    override fun getViewType(i: Int): Int = 0
}
