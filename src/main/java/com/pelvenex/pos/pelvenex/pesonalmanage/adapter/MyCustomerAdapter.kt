/*
 * Fills each customer row with an avatar, the real name and the nickname, using one layout and a
 * single view type for all rows.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.MyCustomerBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

import app.util.ImageLoader

/**我的顾客*/
class MyCustomerAdapter(mDataList: List<MyCustomerBean.DataBean>) : BaseRecyclerAdapter<MyCustomerBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_guest_hobby

    override fun convert(holder: BaseViewHolder2, bean: MyCustomerBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvAvatar,bean.user_info_head_img)
        holder.setText(R.id.tvName, bean.user_info_real_name)
        // The nickname, not a phone number, is what fills the tvPhoneNum view.
        holder.setText(R.id.tvPhoneNum,bean.user_info_nick_name)
    }

    override fun getViewType(position: Int): Int {
        return 0
    }


}
