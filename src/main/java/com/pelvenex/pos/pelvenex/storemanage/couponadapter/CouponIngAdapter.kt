/*
 * Binds coupon rows: each shows reduce_price formatted by MoneyUtils, takes a black or white style
 * chosen per coupon from coupon_view_type, and has a one-line description made from
 * coupon_expire_name and coupon_type_name. A click on a row's llUserInfo reaches an
 * IngExpandListener built for that row's description view and coupon. That listener switches the
 * view between 1 and 10 lines and flips expanded.
 */
package com.pelvenex.pos.pelvenex.storemanage.couponadapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean

import app.util.MoneyUtils
import app.util.getDrawableRes

class CouponIngAdapter(mDataList: List<CouponIndexBean.DataBean>) : BaseRecyclerAdapter<CouponIndexBean.DataBean>(mDataList) {

    // while true, the next click on a description shows it on up to 10 lines
    internal var expanded = true
    override fun getLayoutId(): Int {
        return R.layout.item_coupon_ing
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder2, bean: CouponIndexBean.DataBean, viewType: Int, position: Int) {
        // coupon_view_type "10" is shown in the black style
        if (bean.coupon_view_type == "10") {
            bindStyle(true, holder, bean)
        } else {
            // Any other value, null included, takes the white style with the coupon_purple_bg
            // background.
            bindStyle(false, holder, bean)
        }

        val llUserInfo = holder.getView<View>(R.id.llUserInfo)
        val tvDesc = holder.getView(R.id.tvDesc) as TextView
        // maxLines goes back to the layout's one line on bind, so a recycled row does not keep the
        // limit an earlier click set.
        tvDesc.maxLines = 1
        // The two names are joined with no separator, so "A" and "B" show as "AB";
        // IngExpandListener rebuilds the same string when it toggles.
        tvDesc.text = "${bean.coupon_expire_name}${bean.coupon_type_name}"
        // A new listener is attached on every bind with this row's current view and bean, so after
        // recycling a click acts on the coupon now shown.
        llUserInfo.setOnClickListener(IngExpandListener(this, tvDesc, bean));
    }

    @SuppressLint("SetTextI18n")
    private fun bindStyle(isBlack: Boolean, holder: BaseViewHolder2, bean: CouponIndexBean.DataBean) {
        val tvMoney = holder.getView(R.id.tvMoney) as TextView
        val tvPriceInfo = holder.getView(R.id.tvPriceInfo) as TextView
        val tvDesc = holder.getView(R.id.tvDesc) as TextView
        val tv0 = holder.getView(R.id.tv0) as TextView
        val ivLogo = holder.getView(R.id.ivLogo) as ImageView
        val llRoot = holder.getView(R.id.llRoot) as LinearLayout

        tvMoney.text = MoneyUtils.fenToYuanWithSymbol(bean.reduce_price.toString())
        // The black style shows a fixed price line and never reads full_price.
        if (isBlack) {
            tvMoney.setTextColor(Color.parseColor("#FFF6C18E"))
            tvPriceInfo.setTextColor(Color.parseColor("#FFF6C18E"))
            tvDesc.setTextColor(Color.parseColor("#FFF6C18E"))
            tv0.setTextColor(Color.parseColor("#FFF6C18E"))
            ivLogo.setImageResource(R.drawable.coupon_logo)
            llRoot.setBackground(getDrawableRes(R.drawable.coupon_black_bg))
            tvPriceInfo.text = "仅限线下办卡使用"
        } else {
            tvMoney.setTextColor(Color.WHITE)
            tvPriceInfo.setTextColor(Color.WHITE)
            tvDesc.setTextColor(Color.WHITE)
            tv0.setTextColor(Color.WHITE)
            ivLogo.setImageResource(R.drawable.coupon_logo_2)
            llRoot.setBackground(getDrawableRes(R.drawable.coupon_purple_bg))
            // A full_price of "0" leaves the price line empty. Any other value, such as "500",
            // goes through MoneyUtils.fenToYuan into the 满…元可用 template.
            if (bean.full_price == "0") {
                tvPriceInfo.setText("")
            } else {
                tvPriceInfo.setText("满${MoneyUtils.fenToYuan(bean.full_price.toString())}元可用")
            }
        }
    }

    override fun getViewType(position: Int): Int {
        return 0
    }
}
