/*
 * Lists distribution income records, one row each, showing the amount formatted by
 * PriceFormatter.formatYuan and the record's ctime exactly as given. Every row uses view type 0
 * and the item_rv_sale_income layout.
 */
package d.i.a.a.e.b.rank

import app.util.PriceFormatter
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsMyDistributionBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class SaleIncomeAdapter(mDataList: MutableList<out StatsMyDistributionBean.DataBean.RecordListBean>) :
    BaseRecyclerAdapter<StatsMyDistributionBean.DataBean.RecordListBean>(mDataList) {

    override fun getLayoutId(): Int {
        return R.layout.item_rv_sale_income
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun convert(holder: BaseViewHolder2, bean: StatsMyDistributionBean.DataBean.RecordListBean,         viewType: Int, position: Int) {
        // formatYuan is called with its default isPrefix, unlike PerShopRankAdapter, which passes
        // false.
        holder.setText(R.id.tvMoney, PriceFormatter.formatYuan(bean.amount.toDouble()))
        holder.setText(R.id.tvDate, bean.ctime)
    }
}
