/*
 * Shows the shop goods so services can be picked while creating a case. The adapter is lateinit
 * and is built in initView, so initListener must run after initView. initData requests the list,
 * and GoodsListCallback fills mList, which the adapter holds. Tapping a row checks it through
 * ServiceItemClickListener. Confirming copies the checked ids into StoreFormState.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.enqueue
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.GoodsSelectAdapter
import kotlinx.android.synthetic.main.activity_select_service_only_for_case.*

/**
 * 选择服务
 */
class SelectServiceActivityOnlyForCase : BaseTitleActivity() {


    // Created in initView over mList; the callback and the click listeners refresh it after they
    // change mList.
    lateinit var selectedServiceRvAdapter: GoodsSelectAdapter
    // The adapter and both listeners share this instance, so it is changed in place and never
    // replaced.
    val mList = ArrayList<GoodsGetShopGoodsListBean.DataBean>()

    private fun loadGoodsList() = enqueue(ApiClient.apiService.fetchShopGoodsList("1", "0", "0"), GoodsListCallback(this))

    override fun getLayoutId(): Int = R.layout.activity_select_service_only_for_case

    override fun initData() {
        loadGoodsList()
    }

    override fun initListener() {
        // Uses selectedServiceRvAdapter, which throws if initView has not assigned it yet.
        selectedServiceRvAdapter.setOnItemClickListener(ServiceItemClickListener(this))
        tvConfirm.setOnClickListener(ServiceConfirmClickListener(this))
    }

    override fun initView() {
        llTitleRootBlack.setBackgroundColor(Color.WHITE)

        setBlackTitle("选择服务")

        rvSelectedService.layoutManager = LinearLayoutManager(this)
        // The adapter gets the same mList that GoodsListCallback later clears and refills.
        selectedServiceRvAdapter = GoodsSelectAdapter(mList)
        rvSelectedService.adapter = selectedServiceRvAdapter
    }

    companion object {
        private var bufferSize = 512
        private var beanDataKey = "goods_get_shop_goods_list_bean_data_bean"

    }

}
