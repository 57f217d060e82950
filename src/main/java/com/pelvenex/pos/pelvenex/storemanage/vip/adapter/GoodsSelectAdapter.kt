/*
 * Binds rows of shop goods for selection: icon, name, lowest price and a selected or unselected
 * marker. The checked state lives on the bean, and the adapter only reads it. After isChecked
 * changes, the icon updates only when the row is bound again.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.widget.ImageView
import app.util.ImageLoader
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

class GoodsSelectAdapter(dataList: List<GoodsGetShopGoodsListBean.DataBean>) : BaseRecyclerAdapter<GoodsGetShopGoodsListBean.DataBean>(dataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_select_service
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: GoodsGetShopGoodsListBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.good_ico)
        holder.setText(R.id.tvName, bean.good_name)
        // The "¥" sign is added here because plain fenToYuan is used, not the WithSymbol variant.
        holder.setText(R.id.tvPrice, "¥" + MoneyUtils.fenToYuan(bean.price_low.toString()))

        val ivSelectStatus = holder.getView(R.id.ivSelectStatus) as ImageView

        // Both branches set an icon, so a reused row never shows the previous item's state.
        if (bean.isChecked)
            ivSelectStatus.setImageResource(R.drawable.item_selected_icon)
        else
            ivSelectStatus.setImageResource(R.drawable.item_unselected_icon)
    }
}
