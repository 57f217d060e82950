/*
 * Binds the goods inside one order: image, name, line price and quantity. Only the last row shows
 * the order summary. Its wording depends on disType and on whether the order total exceeds the
 * amount already paid. The order-level figures are read from each goods bean, so the summary uses
 * the last item's copies of them.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean

class OrderGoodsAdapter(dataList: List<OrderUserBean.DataBean.OrderListBean.GoodsListBean>, private val disType: Int) : BaseRecyclerAdapter<OrderUserBean.DataBean.OrderListBean.GoodsListBean>(dataList) {

    /**
     * Kept only for its size, which identifies the last row.
     */
    private val items = dataList

    override fun getLayoutId(): Int {
        return R.layout.item_rv_vip_info_order_inner
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: OrderUserBean.DataBean.OrderListBean.GoodsListBean, viewType: Int, position: Int) {
        // A null image path becomes an empty string before loading.
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.goods_img ?: "")
        holder.setText(R.id.tvTitle, bean.goods_name)
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(bean.goods_total_price))
        holder.setText(R.id.tvNum, "x" + bean.goods_num)
        val total = holder.getView(R.id.tvTotal) as TextView
        val hadPay = holder.getView(R.id.tvHadPay) as TextView
        val needPay = holder.getView(R.id.tvNeedPay) as TextView

        if (position == items.size - 1)//最后一条显示 合计
            total.visibility = View.VISIBLE
        else
            total.visibility = View.GONE
        // Any non-zero disType always shows the online-paid summary and hides both payment lines.
        if (disType != 0) {
            total.text = "共 " + bean.orderGoodsNum + " 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.orderOnlinePrice)
            hadPay.visibility = View.GONE
            needPay.visibility = View.GONE
        } else {
            // Both fields must be integer text, or toInt throws. Example: total "5000" and sale
            // "2000" give 3000, which is shown as still to pay at the store.
            val needPayNum = bean.orderTotalPrice.toInt() - bean.orderSalePrice.toInt()
            if (needPayNum > 0) {
                hadPay.visibility = View.VISIBLE
                needPay.visibility = View.VISIBLE
                total.text = "共 " + bean.orderGoodsNum + " 项服务  应付: ¥" + MoneyUtils.fenToYuan(bean.orderTotalPrice)
                hadPay.text = "已付金额:    ¥" + MoneyUtils.fenToYuan(bean.orderSalePrice)
                needPay.text = "还需到店付款: ¥" + MoneyUtils.fenToYuan(needPayNum.toString())
            } else {
                hadPay.visibility = View.GONE
                needPay.visibility = View.GONE
                total.text = "共 " + bean.orderGoodsNum + " 项服务  实付: ¥" + MoneyUtils.fenToYuan(bean.orderOnlinePrice)
            }
        }
    }
}
