/*
 * Fills each mini-card ranking row with the shop account image, the sort value, the shop name and
 * three MiniCardLayout cards built from the bean's counts. Every position returns view type 0, so
 * the single item_rv_mini_card_rank layout serves all rows.
 */
package d.i.a.a.e.b.rank

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean
import com.pelvenex.pos.pelvenex.view.MiniCardLayout

class MiniCardRankAdapter(mDataList: MutableList<out GetSellMiniStatusBean.DataBean>) :
    BaseRecyclerAdapter<GetSellMiniStatusBean.DataBean>(mDataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_rv_mini_card_rank
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * The first card passes only value by name, so its other texts fall back to setCardTexts'
     * defaults; the other two cards pass a label, a count and a unit in that order.
     */
    override fun convert(holder: BaseViewHolder2, bean: GetSellMiniStatusBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdv, bean.shop_account_img)
        holder.setText(R.id.tvNum, bean.sort)
        // A null shop_name is shown as an empty string.
        holder.setText(R.id.tvName, bean.shop_name ?: "")
        (holder.getView(R.id.mcl0) as MiniCardLayout).setCardTexts(value = bean.user_pay_user_num)
        (holder.getView(R.id.mcl1) as MiniCardLayout).setCardTexts("已售", bean.pay_num, "张")
        (holder.getView(R.id.mcl2) as MiniCardLayout).setCardTexts("核销", bean.finish_num, "张")
    }
}
