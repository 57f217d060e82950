/*
 * Renders coupon rows in one of two colour styles, chosen by coupon_view_type. Each row shows the
 * reduce amount through MoneyUtils and a one-line description. Each bind attaches a
 * CouponClickListener to the user-info area. That listener toggles this row's description between
 * one and ten lines and inverts the adapter-wide expanded flag.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.MoneyUtils
import app.util.getDrawableRes
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean

class CouponAdapter(mDataList: List<OrderUserBean.DataBean.CouponListBean>) : BaseRecyclerAdapter<OrderUserBean.DataBean.CouponListBean>(mDataList) {
    /**
     * Starts true and flips on every click of any row. It therefore follows the number of clicks
     * across all rows, not the state of any single row.
     */
    var expanded = true
    override fun getLayoutId(): Int = R.layout.item_rv_select_coupon
    override fun getViewType(position: Int): Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: OrderUserBean.DataBean.CouponListBean, viewType: Int, position: Int) {
        // Only the exact text "10" selects the highlighted style; any other value, including null,
        // gets the plain style.
        if (bean.coupon_view_type == "10")
            bindCouponStyle(true, holder, bean)
        else
            bindCouponStyle(false, holder, bean)

        val llUserInfo = holder.getView<LinearLayout>(R.id.llUserInfo)
        // The description text and the layout's one line are reset on every bind; the click
        // listener changes maxLines after that.
        val desc = holder.getView(R.id.tvDesc) as TextView
        desc.maxLines = 1
        desc.text = bean.coupon_expire_name + bean.coupon_type_name
        // A fresh listener is created for each bind and holds this row's description view and
        // bean. It replaces whatever listener an earlier bind set on the reused view.
        llUserInfo.setOnClickListener(CouponClickListener(this, desc, bean))
    }

    @SuppressLint("SetTextI18n")
    private fun bindCouponStyle(highlighted: Boolean, holder: BaseViewHolder2, bean: OrderUserBean.DataBean.CouponListBean) {
        val tvMoney = holder.getView(R.id.tvMoney) as TextView
        val tvPriceInfo = holder.getView(R.id.tvPriceInfo) as TextView
        val tvDesc = holder.getView(R.id.tvDesc) as TextView
        val tv0 = holder.getView(R.id.tv0) as TextView
        val ivLogo = holder.getView(R.id.ivLogo) as ImageView
        val llRoot = holder.getView(R.id.llRoot) as LinearLayout
        tvMoney.text = MoneyUtils.fenToYuanWithSymbol(bean.reduce_price.toString())
        if (highlighted) {
            tvMoney.setTextColor(Color.parseColor("#FFF6C18E"))
            tvPriceInfo.setTextColor(Color.parseColor("#FFF6C18E"))
            tvDesc.setTextColor(Color.parseColor("#FFF6C18E"))
            tv0.setTextColor(Color.parseColor("#FFF6C18E"))
            ivLogo.setImageResource(R.drawable.coupon_logo)
            llRoot.background = getDrawableRes(R.drawable.coupon_black_bg)
            // The highlighted style always shows this fixed text and ignores full_price.
            tvPriceInfo.text = "仅限线下办卡使用"
        } else {
            tvMoney.setTextColor(Color.WHITE)
            tvPriceInfo.setTextColor(Color.WHITE)
            tvDesc.setTextColor(Color.WHITE)
            tv0.setTextColor(Color.WHITE)
            ivLogo.setImageResource(R.drawable.coupon_logo_2)
            llRoot.background = getDrawableRes(R.drawable.coupon_purple_bg)
            // The threshold is compared as text: exactly "0" leaves the price info empty. Any
            // other value, such as "5000", is passed through MoneyUtils.fenToYuan and wrapped in
            // the fixed prefix and suffix.
            if (bean.full_price == "0") {
                tvPriceInfo.text = ""
            } else
                tvPriceInfo.text = "满" + MoneyUtils.fenToYuan(bean.full_price.toString()) + "元可用"
        }
    }
}
