/*
 * Binds a single withdrawal: the bank icon, the time, the amount through MoneyUtils.fenToYuan, and
 * a status label picked from shop_withdraw_status.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.WithdrawIndexBean
import app.util.ImageLoader
import app.util.MoneyUtils

class WithdrawRecordInnerAdapter(mDataList: List<WithdrawIndexBean.DataBeanX.DataBean>) :
        BaseRecyclerAdapter<WithdrawIndexBean.DataBeanX.DataBean>(mDataList) {

    override fun getLayoutId(): Int = R.layout.item_rv_withdraw_record_inner

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: WithdrawIndexBean.DataBeanX.DataBean, viewType: Int, position: Int) {
        // Unlike the other lists this uses setHolderImage, and a null bank_icon becomes an empty
        // string.
        ImageLoader.setHolderImage(holder, R.id.sdvBankIcon, bean.bank_icon ?: "")
        holder.setText(R.id.tvDate, bean.shop_withdraw_ctime)
        holder.setText(R.id.tvMoney, MoneyUtils.fenToYuan(bean.shop_withdraw_amount.toString()))
        // Status codes map to labels: 0 rejected in review, 1 awaiting review, 2 review passed, 3
        // other; any other code sets no text, so tvStatus is left unchanged.
        when (bean.shop_withdraw_status) {
            0 -> {
                holder.setText(R.id.tvStatus, "审核拒绝")
            }
            1 -> {
                holder.setText(R.id.tvStatus, "等待审核")
            }
            2 -> {
                holder.setText(R.id.tvStatus, "审核通过")
            }
            3 -> {
                holder.setText(R.id.tvStatus, "其他")
            }
        }
    }
}
