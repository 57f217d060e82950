/*
 * Binds member-card rows: card name, price formatted by fenToYuanWithSymbol, and a selected or
 * unselected icon taken from mCheck. Selection is held on the bean, so the icon changes only when
 * the row is rebound.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.widget.ImageView
import app.util.MoneyUtils
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.PosGoodsPosCardListBean

//会员卡列表
class PosCardAdapter(mDataList: List<PosGoodsPosCardListBean.DataBean>) : BaseRecyclerAdapter<PosGoodsPosCardListBean.DataBean>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_ban_card
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: PosGoodsPosCardListBean.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvName, bean.pos_card_name)
        holder.setText(R.id.tvPrice, MoneyUtils.fenToYuanWithSymbol(bean.pos_card_price.toString()))

        val ivIcon = holder.getView(R.id.ivIcon) as ImageView

        // Both branches set an icon, so a recycled row does not keep the earlier card's state.
        if (bean.mCheck)
            ivIcon.setImageResource(R.drawable.item_selected_icon)
        else
            ivIcon.setImageResource(R.drawable.item_unselected_icon)
    }
}
