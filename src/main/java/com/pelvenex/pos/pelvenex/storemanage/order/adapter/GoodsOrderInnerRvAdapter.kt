/*
 * Binds the goods lines of one order, showing the image, the name, the price behind a ¥ sign and
 * the quantity behind an x. Only the row at the last position shows a summary line with the
 * order's item count and amount paid. The paid and unpaid labels stay hidden on every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2

class GoodsOrderInnerRvAdapter(dataList: List<OrderIndexBean2.DataBean.GoodsListBean>)
    : BaseRecyclerAdapter<OrderIndexBean2.DataBean.GoodsListBean>(dataList) {

    /**
     * Kept so convert can compare the row position with the list size.
     */
    private val goodsList: List<OrderIndexBean2.DataBean.GoodsListBean> = dataList

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: OrderIndexBean2.DataBean.GoodsListBean, viewType: Int, position: Int) {
        val goods_img = bean.goods_img
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, goods_img ?: "")
        holder.setText(R.id.tvTitle, bean.goods_name)

        //价格添加的人民币
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(bean.goods_total_price))
        holder.setText(R.id.tvNum, "x" + bean.goods_num)


        val tvTotal = holder.getView<TextView>(R.id.tvTotal)
        val tvHadPay = holder.getView<TextView>(R.id.tvHadPay)
        val tvNeedPay = holder.getView<TextView>(R.id.tvNeedPay)
        // For three goods, positions 0 and 1 hide tvTotal and position 2 shows it, so the visible
        // summary comes from the last item's orderGoodsNum and orderOnlinePrice.
        if (position == goodsList.size - 1) {
            tvTotal.visibility = View.VISIBLE
        } else {
            tvTotal.visibility = View.GONE
        }
        //已付和未付不显示，只显示合计
        tvHadPay.visibility = View.GONE
        tvNeedPay.visibility = View.GONE

        //总价
        tvTotal.text = "共 " + bean.orderGoodsNum + " 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.orderOnlinePrice)

    }

    override fun getViewType(position: Int): Int = 0
    override fun getLayoutId(): Int = R.layout.item_rv_goods_order_inner
}
