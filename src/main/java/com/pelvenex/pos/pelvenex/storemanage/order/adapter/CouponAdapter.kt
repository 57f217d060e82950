/*
 * Binds coupon rows into a list with one layout and one view type. convert first styles each row
 * from coupon_view_type, then resets the description to one line and attaches a
 * CouponDescClickListener that toggles that row between one and ten lines. Both style branches set
 * the same set of views, so a recycled row takes on the new style in full. mExpanded is flipped by
 * the listener on every click and holds one value for the whole adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.MoneyUtils
import app.util.getDrawableRes
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean.DataBean

class CouponAdapter(mDataList: List<DataBean>) : BaseRecyclerAdapter<DataBean>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_coupon_ing

    override fun getViewType(position: Int): Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: DataBean, viewType: Int, position: Int) {
        // Only the exact string "10" picks the offline-card style; every other value falls to the
        // coupon style.
        when (bean.coupon_view_type) {
            "10" -> {//线下办卡
                bindCouponStyle(true, holder, bean)
            }
            else -> {//优惠券
                bindCouponStyle(false, holder, bean)
            }
        }
        val llUserInfo = holder.getView<View>(R.id.llUserInfo)
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        // Set after the style binding, with the same text the click listener restores, and back to
        // the layout's one line.
        tvDesc.maxLines = 1
        tvDesc.text = bean.coupon_expire_name + bean.coupon_type_name
        // A new listener is attached on each bind, so a recycled view toggles the text of the bean
        // it shows now, not the one it held before.
        llUserInfo.setOnClickListener(CouponDescClickListener(this, tvDesc, bean))
    }

    @SuppressLint("SetTextI18n")
    private fun bindCouponStyle(isVip: Boolean, holder: BaseViewHolder2, bean: DataBean) {
        val tvMoney = holder.getView<TextView>(R.id.tvMoney)
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        val tvPriceInfo = holder.getView<TextView>(R.id.tvPriceInfo)
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        val tv0 = holder.getView<TextView>(R.id.tv0)
        val llRoot = holder.getView<LinearLayout>(R.id.llRoot)
        // reduce_price is passed as a string in fen and shown in yuan with a currency sign.
        tvMoney.text = MoneyUtils.fenToYuanWithSymbol(bean.reduce_price.toString())
        // Each branch sets all text colors, the logo, the background and the price note.
        if (isVip) {
            tvMoney.setTextColor(Color.parseColor("#FFF6C18E"))
            tvPriceInfo.setTextColor(Color.parseColor("#FFF6C18E"))
            tvDesc.setTextColor(Color.parseColor("#FFF6C18E"))
            tv0.setTextColor(Color.parseColor("#FFF6C18E"))
            ivLogo.setImageResource(R.drawable.coupon_logo)
            llRoot.background = getDrawableRes(R.drawable.coupon_black_bg)
            tvPriceInfo.text = "仅限线下办卡使用"
        } else {
            tvMoney.setTextColor(Color.WHITE)
            tvPriceInfo.setTextColor(Color.WHITE)
            tvDesc.setTextColor(Color.WHITE)
            tv0.setTextColor(Color.WHITE)
            ivLogo.setImageResource(R.drawable.coupon_logo_2)
            llRoot.background = getDrawableRes(R.drawable.coupon_purple_bg)
            // A full_price of exactly "0" means no spend threshold, so the note is blanked; any
            // other value is shown as a minimum spend in yuan.
            if (bean.full_price == "0") {
                tvPriceInfo.text = ""
            } else {
                tvPriceInfo.text = "满" + MoneyUtils.fenToYuan(bean.full_price.toString()) + "元可用"
            }
        }
    }

    /**
     * Each row's own expanded state lives in its TextView's maxLines.
     */
    internal var mExpanded = true
}
