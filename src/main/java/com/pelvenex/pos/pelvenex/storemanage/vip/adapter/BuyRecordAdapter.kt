/*
 * Binds purchase-record rows. Each row loads the goods image and puts the goods name into both
 * text views. When showMargins is true, it also sets margins from the row's position and the size
 * of the list given at construction.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.ImageLoader
import app.util.dpToPx
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBuyRecordBean

class BuyRecordAdapter(dataList: List<MyBuyRecordBean.DataBean>, private val showMargins: Boolean = true) : BaseRecyclerAdapter<MyBuyRecordBean.DataBean>(dataList) {
    private val items = dataList

    /**
     * Example with three items: position 0 gets a 16dp top and 13dp bottom margin, position 1 gets
     * 0 top and 13dp bottom, and position 2 gets 0 top and 80dp bottom. A single item gets both
     * 16dp top and 80dp bottom. Every branch assigns a value, so a reused view never keeps another
     * position's margins.
     */
    private fun applyItemMargins(holder: BaseViewHolder2, i: Int) {
        val llRoot = holder.getView(R.id.llRoot) as LinearLayout
        val lp = llRoot.layoutParams as ViewGroup.MarginLayoutParams
        if (i == items.size - 1) {
            lp.bottomMargin = 80f.dpToPx().toInt()
        } else {
            lp.bottomMargin = 13f.dpToPx().toInt()
        }
        if (i == 0) {
            lp.topMargin = 16f.dpToPx().toInt()
        } else {
            lp.topMargin = 0
        }
        // The params object is modified in place and then assigned back so the view takes up the
        // new margins.
        llRoot.layoutParams = lp
    }

    override fun convert(holder: BaseViewHolder2, bean: MyBuyRecordBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.goods_img)
        holder.setText(R.id.tvTitle, bean.goods_name)
        holder.setText(R.id.tvContent, bean.goods_name)
        if (showMargins) applyItemMargins(holder, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_rv_vip_detail_user_hobby
    }

    override fun getViewType(position: Int): Int {
        return 0
    }
}
