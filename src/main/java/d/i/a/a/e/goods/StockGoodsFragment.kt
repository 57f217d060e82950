/*
 * Shows stock goods in a vertical list. It follows OrderGoodsFragment's pattern but requests with
 * the arguments "1", "0", "0" and builds HomeExplorerAdapter with a second argument of true.
 * StockGoodsCallback clears and refills dataList, the list given to the adapter, then calls
 * notifyDataSetChanged. Because mAdapter is lateinit, initView must run before that response is
 * delivered.
 */
package d.i.a.a.e.goods

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.pesonalmanage.adapter.HomeExplorerAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

/**
 * 库存list
 */
class StockGoodsFragment : BaseLayoutFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_explorer
    }

    lateinit var mAdapter: HomeExplorerAdapter
    val dataList = ArrayList<GoodsGetShopGoodsListBean.DataBean>()

    override fun initData() {
        request(ApiClient.apiService.fetchShopGoodsList("1","0","0"), StockGoodsCallback(this))
    }

    override fun initView() {

        mAdapter = HomeExplorerAdapter(dataList, true)
        requireView().findViewById<RecyclerView>(ViewIds.rvExplorer).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvExplorer).adapter = mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
