/*
 * Store income hub. initData requests a store summary through statsOnlineSaleRank into
 * StoreSummaryCallback. onResume requests the finance index into StoreIncomeCallback each time the
 * screen comes to the front, so those figures reload after returning from any sub-screen. The
 * activity is the click listener for six entries, and onClick routes each view id to its own
 * screen.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.content.Intent
import android.view.View
import app.net.ApiClient
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_store_income.*

/**
 * 店铺收入
 */
class StoreIncomeActivity : BaseTitleActivity(),View.OnClickListener {

    private fun loadFinanceIndex() {
        // StoreIncomeCallback gets this activity, so the finance figures are applied back to this
        // screen.
        request(ApiClient.apiService.fetchFinanceIndex(),StoreIncomeCallback(this))
    }

    override fun onClick(v: View?) {

        // A null view or an id not listed here does nothing.
        when(v?.id){
            R.id.llOnlineIncome->startActivity(Intent(this,OnlineIncomeRankActivity::class.java))
            R.id.llDistributeIncome->startActivity(Intent(this,DistributeIncomeActivity::class.java))
            R.id.tvItemBank ->startActivity(Intent(this,BankCardActivity::class.java))
            R.id.tvItemWithDraw->startActivity(Intent(this,WithDrawActivity::class.java))
            R.id.tvItemCollectionRecord->startActivity(Intent(this,CollectionRecordActivity::class.java))
            R.id.tvItemWithDrawRecord ->startActivity(Intent(this,WithDrawRecordActivity::class.java))
        }
    }

    // Runs on every resume, including the first one, so the finance index is fetched on each
    // return to this screen.
    override fun onResume() {
        super.onResume()
        //refresh data
        loadFinanceIndex()
    }

    // Every view registered here needs a matching branch in onClick, or its taps are ignored.
    override fun initListener() {
        llOnlineIncome.setOnClickListener(this)
        llDistributeIncome.setOnClickListener(this)
        tvItemBank.setOnClickListener(this)
        tvItemWithDraw.setOnClickListener(this)
        tvItemCollectionRecord.setOnClickListener(this)
        tvItemWithDrawRecord.setOnClickListener(this)
    }

    override fun initData() {
        //店铺汇总
        request(ApiClient.apiService.statsOnlineSaleRank(),StoreSummaryCallback(this))
    }

    override fun initView() {
        setTitle("店铺收入",true)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_income
    }
}
