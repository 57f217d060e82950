/*
 * Handles the shop goods list response for StockGoodsFragment: on code "0" it replaces the
 * fragment's dataList with t.data and notifies mAdapter; any other code leaves the list untouched.
 */
package d.i.a.a.e.goods

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

class StockGoodsCallback(private val fragment: StockGoodsFragment) : BaseObserver<GoodsGetShopGoodsListBean>() {
    override fun onSuccessData(t: GoodsGetShopGoodsListBean) {
        when (t.code) {
            "0" -> {
                fragment.dataList.clear()
                fragment.dataList.addAll(t.data)
                fragment.mAdapter.notifyDataSetChanged()
            }
        }

    }
}
