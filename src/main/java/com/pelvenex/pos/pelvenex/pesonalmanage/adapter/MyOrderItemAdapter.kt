/*
 * Binds order items into one shared row layout, using view type 0 for every row. Each row shows
 * the buyer's avatar, name, date and status, the first goods entry's image, name and price, and
 * bottom tags. Tapping the name dials the order's phone.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.view.BottomTagView

class MyOrderItemAdapter(beanList: List<OrderMyBean.DataBeanX.DataBean>) :
    BaseRecyclerAdapter<OrderMyBean.DataBeanX.DataBean>(beanList) {

    override fun getLayoutId(): Int {
        return R.layout.include_common_rv_item_1
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * Runs for each row, so every view set here must come from this bean, because holders are
     * reused.
     */
    override fun convert(viewHolder: BaseViewHolder2, bean: OrderMyBean.DataBeanX.DataBean, viewType: Int, position: Int) {
        val tvName = viewHolder.getView<TextView>(R.id.tvUserName)
        // A new listener is attached on each bind and captures this row's bean.
        tvName.setOnClickListener(UserPhoneClickListener(bean))
        // The spacer is hidden only on the last row. For example, with 3 items position 2 gets
        // GONE and positions 0 and 1 keep it.
        viewHolder.getView<View>(R.id.viewMargin).visibility = if (position == getDataList().size - 1) View.GONE else View.VISIBLE

        // 头像
        val avatarStr = bean.order_user_avatar
        ImageLoader.setHolderImage(viewHolder, R.id.sdv, avatarStr)

        // 用户昵称
        viewHolder.setText(R.id.tvUserName, bean.order_user_name)
        // 日期
        viewHolder.setText(R.id.tvDate, bean.order_ctime)
        // 状态
        viewHolder.setText(R.id.tvStatus, bean.order_status_name)

        // 订单图片
        if (bean.goods_list.isNotEmpty()){
            // Only goods_list[0] is displayed. With an empty goods_list, none of the views in this
            // block are set on this bind.
            ImageLoader.setHolderImage(viewHolder, R.id.sdvGoods, bean.goods_list[0].goods_img.orEmpty())

            // 标题
            viewHolder.setText(R.id.tvTitle, bean.goods_list[0].goods_name)
            // 价格
            viewHolder.setText(R.id.tvPrice, MoneyUtils.fenToYuanWithSymbol(bean.goods_list[0].goods_price.toString()))
            // 数量
            viewHolder.setText(R.id.tvNum, "x" + bean.goods_list.size)


            // The count is the size of goods_list, but the amount shown is the first entry's price
            // alone, formatted by fenToYuan instead of fenToYuanWithSymbol.
            viewHolder.setText(R.id.tvTotal, "共 " + bean.goods_list.size + " 项服务" + "  实付: " + MoneyUtils.fenToYuan(bean.goods_list[0].goods_price.toString()))
        }

        val price = if (bean.goods_list.isNotEmpty()) MoneyUtils.fenToYuanWithSymbol(bean.goods_list[0].goods_price.toString()) else ""
        val tagView = viewHolder.getView<BottomTagView>(R.id.bottomTagView)
        // The tags are keyed by this order's order_code and user_id.
        tagView.bindTags(13, bean.order_code, bean.user_id)
    }
}
