/*
 * Binds each activity row: title, type text, a period line built from the start and end times
 * reformatted by DateUtil.reformatMonthDay, the description behind a fixed label, and the image
 * through ImageLoader. The status label and its background come only from the ongoing flag, so
 * every row of one adapter shows the same status.
 */
package com.pelvenex.pos.pelvenex.storemanage.couponadapter

import android.widget.TextView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.ActivityIndexBean

import app.util.DateUtil
import app.util.ImageLoader

class ActivityAdapter(mDataList: List<ActivityIndexBean.DataBean>, private val ongoing: Boolean)
    : BaseRecyclerAdapter<ActivityIndexBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_activities
    }

    override fun convert(holder: BaseViewHolder2, bean: ActivityIndexBean.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvTitle, bean.activity_title)
        holder.setText(R.id.tvType, bean.activity_type_text)
        holder.setText(R.id.tvDatePeriod, "活动时间：${DateUtil.reformatMonthDay(bean.activity_start_time)}-${DateUtil.reformatMonthDay(bean.activity_end_time)}全天有效")
        holder.setText(R.id.tvDesc, "活动卖点：${bean.activity_desc}")
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.activity_img)

        val statusView = holder.getView(R.id.tvStatus) as TextView
        if (ongoing) {
            statusView.text = "进行中"
            statusView.setBackgroundResource(R.drawable.gradient_purple_to_blue_orect_11_shape)
        } else {
            statusView.text = "已结束"
            statusView.setBackgroundResource(R.drawable.orect_gray_bg_12_shape)
        }
    }

    /**
     * There is a single view type, so every row inflates item_rv_activities.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }
}
