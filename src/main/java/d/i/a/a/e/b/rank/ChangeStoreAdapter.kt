/*
 * Binds a list of login info entries to rows of item_rv_change_store, putting each entry's
 * shopInfo.shop_name into the tv view. Every position reports view type 0, so all rows share that
 * one layout, and BaseRecyclerAdapter calls convert for each bound row.
 */
package d.i.a.a.e.b.rank

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class ChangeStoreAdapter(mDataList: MutableList<LoginDataBean.LoginInfoArrBean>) :
    BaseRecyclerAdapter<LoginDataBean.LoginInfoArrBean>(mDataList) {
    override fun convert(
        holder: BaseViewHolder2,
        bean: LoginDataBean.LoginInfoArrBean,
        viewType: Int,
        position: Int
    ) {
        holder.setText(R.id.tv, bean.shopInfo.shop_name)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_rv_change_store
    }

    override fun getViewType(position: Int): Int {
        return 0
    }
}
