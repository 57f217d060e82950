/*
 * Shows order goods in a vertical list. initView builds HomeExplorerAdapter over dataList and
 * attaches it to the rvExplorer RecyclerView. initData requests the shop goods list with the
 * arguments "2", "1", "0", and OrderGoodsCallback then clears and refills dataList and notifies
 * mAdapter. Because mAdapter is lateinit, initView must have run before the response arrives.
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
 * 订货item
 */
class OrderGoodsFragment : BaseLayoutFragment() {

    lateinit var mAdapter: HomeExplorerAdapter
    val dataList = ArrayList<GoodsGetShopGoodsListBean.DataBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_explorer
    }

    override fun initListener() {

    }

    override fun initData() {
        request(ApiClient.apiService.fetchShopGoodsList("2","1","0"), OrderGoodsCallback(this))
    }

    override fun initView() {

        mAdapter = HomeExplorerAdapter(dataList)
        requireView().findViewById<RecyclerView>(ViewIds.rvExplorer).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvExplorer).adapter = mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
