/*
 * Fills each training row with its picture, title, price, start time, address, content and
 * lecturer details, using one layout and a single view type for all rows.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.TrainIndexBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.TrainIndexBean.DataBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

import app.util.ImageLoader
import app.util.MoneyUtils

/**培训列表*/
class TrainingAdapter(mDataList: List<TrainIndexBean.DataBean>) : BaseRecyclerAdapter<TrainIndexBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_training

    override fun convert(holder: BaseViewHolder2, bean: DataBean, viewType: Int, position: Int) {
        // A null picture is replaced by an empty string before it reaches the loader.
        ImageLoader.loadHolderImage(holder,R.id.sdvTrain,bean.train_pic ?: "")
        holder.setText(R.id.tvTitle,bean.train_title)
        // The price is turned into a string first because fenToYuanWithSymbol takes a String.
        holder.setText(R.id.tvMoney,MoneyUtils.fenToYuanWithSymbol("${bean.train_price}"))
        // The date, address and lecturer labels are built by adding fixed text in front; if a
        // field is null, Kotlin adds the word null after the label.
        holder.setText(R.id.tvDate,"开课时间："+bean.train_start_time)
        holder.setText(R.id.tvAddress,"开课地点：："+bean.train_address)
        holder.setText(R.id.tvContent,bean.train_content)
        holder.setText(R.id.tvTeacher,"主讲人："+bean.train_lecturer_name)
        // The lecturer's fame text goes into the second title view with no label.
        holder.setText(R.id.tvTitle2,bean.train_lecturer_fame)
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

}
