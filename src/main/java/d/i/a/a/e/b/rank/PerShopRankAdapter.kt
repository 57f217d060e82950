/*
 * Shows one per-shop ranking row per bean: the rank, the account name with its level text, and the
 * amount formatted as yuan. All rows use view type 0 and item_rv_per_shop_rank.
 */
package d.i.a.a.e.b.rank

import app.util.PriceFormatter
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsShopRankBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class PerShopRankAdapter(mDataList: MutableList<out StatsShopRankBean.DataBean>) :
    BaseRecyclerAdapter<StatsShopRankBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_per_shop_rank
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: StatsShopRankBean.DataBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvNum, bean.rank.toString())
        // For example, name A and level B produce "A （B）", with a literal space and full-width
        // brackets.
        holder.setText(R.id.tvStoreName, bean.shop_account_name + " （"+bean.shop_account_melevel_str+"）")
        holder.setText(R.id.tvMoney, PriceFormatter.formatYuan(bean.amount.toDouble(), isPrefix = false))
    }
}
