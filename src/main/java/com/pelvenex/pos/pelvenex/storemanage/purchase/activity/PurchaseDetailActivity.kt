/*
 * Opens the detail screen for one purchase. start() puts the id in an Intent extra and launches
 * from the application instance. initView reads the extra back into purchaseId, and initData
 * requests the purchase info for it, handing the result to PurchaseInfoCallback. initView must run
 * before initData, or the request goes out with the initial empty id.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.activity

import android.content.Intent
import app.net.ApiClient
import app.util.StatusBarHelper
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import kotlinx.android.synthetic.main.activity_purchase_detail.*

class PurchaseDetailActivity : BaseTitleActivity() {

    private  var purchaseId=""//采购id

    override fun initData() {
        request(ApiClient.apiService.fetchPurchaseInfo(purchaseId),PurchaseInfoCallback())
    }

    override fun initView() {
        StatusBarHelper.applyTopMargin(viewTitle)
        setTitle("")
        // A missing extra falls back to an empty string, so purchaseId is never null.
        purchaseId=intent.getStringExtra(purchaseIdKey) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_detail
    }
    companion object Launcher {

        /**
         * The same key is written by start() and read by initView.
         */
        private var purchaseIdKey="purchase_id"

        fun start(purchaseId:String){
            val intent=Intent(HFApplication.instance,PurchaseDetailActivity::class.java)
            intent.putExtra(purchaseIdKey,purchaseId)
            HFApplication.instance.startActivity(intent)
        }
    }
}
