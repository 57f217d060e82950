/*
 * Renders country-wide ranking rows: an image loaded into sdv, the rank as text, and the shop and
 * account names. Every position returns view type 0, so all rows use item_rv_sale_rank.
 */
package d.i.a.a.e.b.rank

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean

class SaleRankAdapter(mDataList: MutableList<out StatsCountryRankBean.DataBean>) :
    BaseRecyclerAdapter<StatsCountryRankBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_sale_rank
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * Runs once per bound row; viewType and position are not read.
     */
    override fun convert(
        holder: BaseViewHolder2,
        bean: StatsCountryRankBean.DataBean,
        viewType: Int,
        position: Int
    ) {
        ImageLoader.loadHolderImage(holder, R.id.sdv, "https://images.unsplash.com/photo-1425082661705-1834bfd09dca?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1355&q=80")
        // rank is converted with toString before it is set as text.
        holder.setText(R.id.tvNum, bean.rank.toString())
        // A null shop_name or shop_account_name is shown as an empty string.
        holder.setText(R.id.tvStoreName, bean.shop_name ?: "")
        holder.setText(R.id.tvName, bean.shop_account_name ?: "")
    }
}
