/*
 * Binds each CaseIndexBean.DataBean to one item_rv_case_list row. Each row shows the shop image
 * and name, the category and the creation time, followed by the customer's name, birth, skin and
 * diagnosis, the expert suggestion, and the before and after images. The row's manage button opens
 * comment management for that row's case through CaseCommentClickListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseIndexBean
import app.util.ImageLoader

/**
 * 案例评论列表，用于查看案例和管理评论
 */
class CaseCommentAdapter(mDataList: List<CaseIndexBean.DataBean>) :
    BaseRecyclerAdapter<CaseIndexBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_case_list
    }

    override fun convert(holder: BaseViewHolder2, bean: CaseIndexBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.create_user_shop_dz_img)
        holder.setText(R.id.tvName, bean.create_user_shop_dz_name)
        holder.setText(R.id.tvTag, bean.category_name)
        // 设置创建时间
        holder.setText(R.id.tvDate, bean.create_time)

        // 设置用户信息
        holder.setText(R.id.tvNameGuest, bean.user_info_user_name)
        holder.setText(R.id.tvAge, bean.user_info_user_birth)
        holder.setText(R.id.tvSkinStatus, bean.user_info_skin)
        holder.setText(R.id.tvDiagnosis, bean.user_info_diagnosis)
        holder.setText(R.id.tvAdvice, bean.expert_suggest_content)

        // 加载图片
        ImageLoader.loadHolderImage(holder, R.id.sdvBefore, bean.user_info_pic_before)
        ImageLoader.loadHolderImage(holder, R.id.sdvAfter, bean.user_info_pic_after)

        // 设置评论管理按钮点击事件
        val tvManageComment = holder.getView<View>(R.id.tvManageComment)
        // A new listener is set on every bind and replaces the one left on a recycled row, so a
        // tap always opens the case of the bean now shown.
        tvManageComment.setOnClickListener(CaseCommentClickListener(bean))
    }

    override fun getViewType(position: Int): Int {
        // Every position returns 0, so all rows share one layout.
        return 0
    }
}
