/*
 * Shows a purchase list screen. initView builds a vertical RecyclerView whose PurchaseGoodsAdapter
 * wraps goodsList and sets up the empty-status view. initListener then attaches a
 * PurchaseItemClickListener that opens the detail screen for the tapped row. Nothing in this class
 * fills goodsList, since initData is empty.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ShopViewHelper
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.purchase.PurchaseGoodsAdapter
import com.pelvenex.pos.pelvenex.storemanage.purchase.bean.PurchaseIndexBean
import kotlinx.android.synthetic.main.activity_purchase.*

class PurchaseActivity : BaseTitleActivity() {

    // Internal so PurchaseItemClickListener can index it by row position, so it must hold the same
    // rows, in the same order, as the adapter shows.
    internal var goodsList:ArrayList<PurchaseIndexBean.DataBean.GoodsListBean> = ArrayList()

    private lateinit var purchaseRvAdapter:PurchaseGoodsAdapter

    // purchaseRvAdapter is lateinit and only assigned in initView, so this must run after initView
    // or it throws UninitializedPropertyAccessException.
    override fun initListener() {
        //rv item点击
        purchaseRvAdapter.setOnItemClickListener(PurchaseItemClickListener(this))
    }

    override fun initData() {

    }

    override fun initView() {
        setBlackTitle("采购", true)

        //RecyclerView setting
        rvPurchase.layoutManager =LinearLayoutManager(this@PurchaseActivity)
        purchaseRvAdapter= PurchaseGoodsAdapter(goodsList)
        rvPurchase.adapter=purchaseRvAdapter
        //EmptyStatusView
        ShopViewHelper.setEmptyStatus(emptyView,4)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase
    }
}
