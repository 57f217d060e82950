/*
 * Shows the shop's services as a checkable list, built the same way as the goods screen. initView
 * attaches a GoodsSelectAdapter over dataList, initListener routes taps to
 * ServiceItemClickListener, and initData requests the list, which ServiceListCallback copies in.
 * The request differs from the goods one only in its first argument, "2" here.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.GoodsSelectAdapter

class ServiceChoiceFragment : BaseLayoutFragment() {

    override fun getLayoutId() = R.layout.fragment_case_choice_0

    override fun initView() {

        requireView().findViewById<RecyclerView>(ViewIds.rvCaseChoice).layoutManager = LinearLayoutManager(context)

        selectedServiceRvAdapter = GoodsSelectAdapter(dataList)

        requireView().findViewById<RecyclerView>(ViewIds.rvCaseChoice).adapter = selectedServiceRvAdapter

    }

    lateinit var selectedServiceRvAdapter: GoodsSelectAdapter

    /**
     * The adapter holds this one instance for the fragment's life, so updates go through clear and
     * addAll.
     */
    val dataList = ArrayList<GoodsGetShopGoodsListBean.DataBean>()

    /**
     * Reads the lateinit adapter, so initView must have run first.
     */
    override fun initListener() {

        selectedServiceRvAdapter.setOnItemClickListener(ServiceItemClickListener(this))

    }

    override fun initData() {

        loadServiceList()

    }

    private fun loadServiceList() {

        val observable = ApiClient.apiService.fetchShopGoodsList("2", "0", "0")

        subscribe(observable, ServiceListCallback(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
