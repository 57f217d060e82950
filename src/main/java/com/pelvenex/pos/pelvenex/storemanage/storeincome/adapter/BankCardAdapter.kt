/*
 * Lists bound bank cards with one layout and view type 0; each row gets the bank icon, the bank
 * name and a masked card number.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.MyBindCardInfoBean
import app.util.ImageLoader

class BankCardAdapter(mDataList: List<MyBindCardInfoBean.DataBean>) :
    BaseRecyclerAdapter<MyBindCardInfoBean.DataBean>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_bank_card
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: MyBindCardInfoBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvBankIcon, bean.icon_url)
        holder.setText(R.id.tvBankMame, bean.bank_name)
        val numLength = bean.bind_card_nu.length
        // Masking needs five or more characters: "6222021234567890" (16 characters) gives
        // substring(12, 16) = "7890", shown as "**** **** **** 7890"; shorter numbers leave
        // tvCardNum as it was.
        if (numLength > 0 && numLength >= 5) {
            val lastTwoNum = bean.bind_card_nu.substring(numLength - 4, numLength)
            holder.setText(R.id.tvCardNum, "**** **** **** $lastTwoNum")
        }
    }
}
