/*
 * Lists the store's bound bank cards. initView sets a vertical RecyclerView over cards through
 * BankCardAdapter. initData requests the bound card info and passes the response to a
 * BankCardCallback that holds this activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.adapter.BankCardAdapter
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.MyBindCardInfoBean
import kotlinx.android.synthetic.main.activity_bank_card.*

/**
 * 银行卡
 */
class BankCardActivity : BaseTitleActivity() {

    // Both members are internal, so BankCardCallback, which is given this activity, can reach the
    // list and its adapter.
    internal var cards:ArrayList<MyBindCardInfoBean.DataBean> = ArrayList()
    internal lateinit var bankCardAdapter:BankCardAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card
    }

    override fun initData() {
        // If the callback touches bankCardAdapter, initView must already have assigned it, since
        // it is lateinit.
        request(ApiClient.apiService.fetchBindCardInfo(),BankCardCallback(this))
    }

    override fun initView() {
        setBlackTitle("银行卡")
        //RV
        rvCardsList.layoutManager=LinearLayoutManager(this)
        bankCardAdapter=BankCardAdapter(cards)
        rvCardsList.adapter=bankCardAdapter

    }
}
