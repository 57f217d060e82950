/*
 * Binds staff rows for selection: avatar, an optional level tag, name, a number with a fixed
 * prefix, and a selected or unselected icon from isChecked. The second tag view is hidden on every
 * bind and never shown here.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

class TeacherSelectAdapter(dataList: List<MyMechanicListBean.DataBean>) : BaseRecyclerAdapter<MyMechanicListBean.DataBean>(dataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_selected_teacher
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: MyMechanicListBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.shop_account_img)
        val tvTag0 = holder.getView(R.id.tvTag0) as TextView
        val tvTag1 = holder.getView(R.id.tvTag1) as TextView
        tvTag1.visibility = View.GONE
        // An empty level string hides the first tag and leaves its old text untouched. A non-empty
        // string makes it visible and replaces the text.
        if (bean.shop_account_melevel_str.isEmpty()) {
            tvTag0.visibility = View.GONE
        } else {
            tvTag0.visibility = View.VISIBLE
            tvTag0.text = bean.shop_account_melevel_str//技师等级说明
        }
        holder.setText(R.id.tvName, bean.shop_account_name)//技师名
        // The account number is appended after the fixed prefix with no formatting.
        holder.setText(R.id.tvNum, "工号：NO." + bean.shop_account_number)
        val ivSelectStatus = holder.getView(R.id.ivSelectStatus) as ImageView
        // Both branches set an icon, so a reused row never keeps the previous state.
        if (bean.isChecked)
            ivSelectStatus.setImageResource(R.drawable.item_selected_icon)
        else
            ivSelectStatus.setImageResource(R.drawable.item_unselected_icon)
    }
}
