/*
 * Binds each order into item_rv_service_order_sub in a fixed order. It sets the header texts
 * first, then the refund hint and a bottom tag bar keyed on the mapped status code. The orderMode
 * switch then decides which parts show and whether the gray box holds reservation data or delivery
 * data. Last comes a non-scrolling goods list whose item clicks go to OrderDetailClickListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.ShopViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.view.BottomTagView

/**
 * 下拉刷新的订单
 */
class OrderRefreshRvAdapter constructor(data: List<OrderIndexBean.DataBean>,
                                        private val orderType: Int = -1,//订单类型
                                        private val orderMode: Int = 0 //订单显示模式
) : BaseQuickAdapter<OrderIndexBean.DataBean, BaseViewHolder>(R.layout.item_rv_service_order_sub, data) {
    override fun convert(holder: BaseViewHolder, bean: OrderIndexBean.DataBean) {

        val order_user_avatar = bean.order_user_avatar
        ImageLoader.loadHolderImageSized(holder, R.id.sdv, order_user_avatar ?: "")
        holder.setText(R.id.tvUserName, bean.order_user_name)
                .setText(R.id.tvDate, bean.order_ctime)
                .setText(R.id.tvStatus, bean.order_status_name)

        //退款模块
        holder.getView<View>(R.id.textRefundHint).visibility = if (bean.refunding) View.VISIBLE else View.GONE
        val llGrayBg = holder.getView<View>(R.id.llGrayBg)
        val bottomTagView = holder.getView<BottomTagView>(R.id.bottomTagView)
        // toInt throws NumberFormatException if order_status_all is not a whole number. The mapped
        // code sets both the bar's first visibility and its tags.
        val orderStatus = ShopViewHelper.mapOrderStatusCode(bean.order_status_all.toInt())
        if (orderStatus == 315) {
            bottomTagView.visibility = View.GONE
        } else {
            bottomTagView.visibility = View.VISIBLE
        }
        // Tags are bound whatever the visibility, so a bar that the mode switch below shows
        // already holds this order's tags.
        bottomTagView.bindTags(orderStatus, bean.order_code, bean.user_id, bean)

        // Modes 0, 1 and 2 overwrite the bar visibility set above, and mode 3 keeps it. Any other
        // value skips setTypeInfo and leaves the gray box as the recycled view had it.
        when (orderMode) {
            0 -> {
                llGrayBg.visibility = View.VISIBLE
                bottomTagView.visibility = View.VISIBLE

                // setTypeInfo runs after this check and sets llGrayBg again from reserve time and
                // remark, so its result is what shows in mode 0.
                if ("2" == bean.order_status_all) {
                    llGrayBg.visibility = View.VISIBLE
                } else {
                    llGrayBg.visibility = View.GONE
                }
                setTypeInfo(holder, false, bean)
            }
            1 -> {
                llGrayBg.visibility = View.GONE
                bottomTagView.visibility = View.GONE
                setTypeInfo(holder, false, bean)
            }
            2 -> {
                llGrayBg.visibility = View.GONE
                bottomTagView.visibility = View.VISIBLE
                setTypeInfo(holder, false, bean)
            }
            3 -> {
                setTypeInfo(holder, true, bean)
            }
        }

        //内部子订单列表信息
        val goods_list = bean.goods_list
        setInnerRv(holder, goods_list, bean)




    }

    private fun setInnerRv(holder: BaseViewHolder, list: List<OrderIndexBean.DataBean.GoodsListBean>, bean: OrderIndexBean.DataBean) {
        val rvInnerItem = holder.getView<RecyclerView>(R.id.rvInnerItem)
        // With vertical scrolling off, the inner list stays fixed inside the outer row. The layout
        // manager and adapter are rebuilt on each bind.
        rvInnerItem.layoutManager = object : LinearLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean = false
        }

        val goodsOrderInnerAdapter: BaseRecyclerAdapter<OrderIndexBean.DataBean.GoodsListBean> =
                GoodsOrderInnerAdapter(list, orderType, orderMode)
        rvInnerItem.adapter = goodsOrderInnerAdapter

        // The listener is built from the whole order, so every goods row of this order passes it
        // the same order data.
        goodsOrderInnerAdapter.setOnItemClickListener(OrderDetailClickListener(bean))

    }

    /**
     * When isMine is true, the gray box is filled with delivery data keyed on order_dis_type. Type
     * 3 shows the name, phone and address block, type 2 hides it, and any other type blanks the
     * date and note texts while keeping the recycled visibility. When isMine is false, the box
     * holds reservation data.
     */
    @SuppressLint("SetTextI18n")
    private fun setTypeInfo(holder: BaseViewHolder, isMine: Boolean, bean: OrderIndexBean.DataBean) {

        if (isMine) { //配送模块
            holder.getView<TextView>(R.id.tvGrayTitle).text = "配送方式："
            holder.getView<TextView>(R.id.tvGrayContent).text = "收货信息："
            val tvGuestNote = holder.getView<TextView>(R.id.tvGuestNote)
            val llNoteItem = holder.getView<View>(R.id.llNoteItem)
            when (bean.order_dis_type) {
                "3" -> {
                    holder.setText(R.id.tvGuestDate, "门店快递")
                    holder.getView<TextView>(R.id.tvGrayContent).visibility = View.VISIBLE
                    llNoteItem.visibility = View.VISIBLE
                    tvGuestNote.text = bean.order_user_name + " " + bean.order_user_phone +
                            " \n" + bean.order_user_address
                }
                "2" -> {
                    //自提
                    holder.setText(R.id.tvGuestDate, "自提")
                    holder.getView<TextView>(R.id.tvGrayContent).visibility = View.GONE
                    llNoteItem.visibility = View.GONE
                }
                else -> {
                    holder.setText(R.id.tvGuestDate, "")
                    tvGuestNote.text = ""
                }
            }
        } else {
            //预约模块
            holder.getView<TextView>(R.id.tvGrayTitle).text = "预约时间："
            holder.getView<TextView>(R.id.tvGrayContent).text = "顾客备注："

            // If both reserve time and remark are empty, the box is hidden and the method returns,
            // so tvGuestDate and tvGuestNote keep whatever the recycled view held.
            if (bean.order_reserve_time.isNotEmpty() || bean.order_remark.isNotEmpty()) {
                holder.getView<View>(R.id.llGrayBg).visibility = View.VISIBLE
            } else {
                //都没有不显示这个布局
                holder.getView<View>(R.id.llGrayBg).visibility = View.GONE
                return
            }
            //预约时间 顾客备注
            holder.setText(R.id.tvGuestDate, bean.order_reserve_time)
                    .setText(R.id.tvGuestNote, bean.order_remark)
        }
    }


}
