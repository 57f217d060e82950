/*
 * Binds the goods of one order into inner rows, each with image, name, price and count, and puts
 * the order summary on the last row only. The summary depends on orderMode: in mode 0 it subtracts
 * the amount already paid from the order total and, when money is still owed, shows the total, the
 * paid amount and the remainder; otherwise, and in any other mode, it shows one line with the
 * online paid amount. Order-level figures are read from each goods bean.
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
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean

class GoodsOrderInnerAdapter(dataList: List<OrderIndexBean.DataBean.GoodsListBean>, private val type: Int, private val orderMode: Int) : BaseRecyclerAdapter<OrderIndexBean.DataBean.GoodsListBean>(dataList) {
    /**
     * The list is kept so convert can compare each position with the index of the last item.
     */
    private val dataList2 = dataList
    override fun getLayoutId(): Int = R.layout.item_rv_goods_order_inner

    override fun getViewType(position: Int): Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: OrderIndexBean.DataBean.GoodsListBean, viewType: Int, position: Int) {
        // A null image path is turned into an empty string before loading.
        ImageLoader.loadImage(holder, R.id.sdvGoods, bean.goods_img ?: "")
        holder.setText(R.id.tvTitle, bean.goods_name)
        holder.setText(R.id.tvPrice, "¥${MoneyUtils.fenToYuan(bean.goods_total_price)}")
        holder.setText(R.id.tvNum, "x${bean.goods_num}")
        val tvTotal = holder.getView<TextView>(R.id.tvTotal)
        val tvHadPay = holder.getView<TextView>(R.id.tvHadPay)
        val tvNeedPay = holder.getView<TextView>(R.id.tvNeedPay)
        // only the last item shows the order total
        tvTotal.visibility = if (position == dataList2.size - 1) View.VISIBLE else View.GONE
        when (orderMode) {
            0 -> {
                // Both prices are strings in fen; for example a total of "5000" and a paid amount
                // of "3000" give 2000 still owed. toInt throws if either string is not an integer.
                val needPayPrice = (bean.orderTotalPrice.toInt() - bean.orderSalePrice.toInt())
                // A result of zero or below means the payment covers the total, so only the paid
                // line is shown.
                if (needPayPrice > 0) {
                    tvHadPay.visibility = View.VISIBLE
                    tvNeedPay.visibility = View.VISIBLE
                    tvTotal.text = "共 ${bean.orderGoodsNum} 项服务  应付: ¥" + MoneyUtils.fenToYuan(bean.orderTotalPrice)
                    tvHadPay.text = "已付金额:    ¥${MoneyUtils.fenToYuan(bean.orderSalePrice)}"
                    // The difference is turned back into a string because MoneyUtils takes one.
                    tvNeedPay.text = "还需到店付款: ¥${MoneyUtils.fenToYuan(needPayPrice.toString())}"
                } else {
                    tvHadPay.visibility = View.GONE
                    tvNeedPay.visibility = View.GONE
                    tvTotal.text = "共 ${bean.orderGoodsNum} 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.orderOnlinePrice)
                }
            }
            else -> {
                // Visibility is set again in this branch because a recycled row may still show the
                // mode 0 lines.
                tvHadPay.visibility = View.GONE
                tvNeedPay.visibility = View.GONE
                tvTotal.text = "共 ${bean.orderGoodsNum} 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.orderOnlinePrice)
            }
        }
    }
}
