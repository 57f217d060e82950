/*
 * Binds title and content pairs of member base info. The last row gets a large bottom margin, and
 * every other row gets none.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.VipDetailUserBaseInfoBean

class VipBaseInfoAdapter(dataList: MutableList<VipDetailUserBaseInfoBean>) : BaseRecyclerAdapter<VipDetailUserBaseInfoBean>(dataList) {

    /**
     * Used only for its size, which marks the last row.
     */
    private val items = dataList

    override fun convert(holder: BaseViewHolder2, bean: VipDetailUserBaseInfoBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvTitle, bean.title)
        holder.setText(R.id.tvContent, bean.content)
        val llVipBaseInfoRoot = holder.getView(R.id.llVipBaseInfoRoot) as LinearLayout
        val lp = llVipBaseInfoRoot.layoutParams as ViewGroup.MarginLayoutParams
        if (position == items.size - 1) {
            // 50 * 6 gives 300, assigned as raw pixels with no dp conversion. With a single item,
            // that item gets it.
            lp.bottomMargin = (50 * 6)
        } else {
            // Reset to 0 so a recycled former last row loses the extra space.
            lp.bottomMargin = 0
        }
        llVipBaseInfoRoot.layoutParams = lp
    }

    override fun getLayoutId(): Int {
        return R.layout.item_rv_vip_detail_user_base_info
    }

    override fun getViewType(position: Int): Int {
        return 0
    }
}
