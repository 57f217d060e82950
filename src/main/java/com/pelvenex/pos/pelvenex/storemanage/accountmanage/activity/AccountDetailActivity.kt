package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.content.Intent
import android.widget.TextView
import app.net.ApiClient
import app.res.ViewIds
import app.util.ImageLoader
import app.util.ShopViewHelper
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountDetailBean

/**
 * One staff account; tvModifyAccount opens ModifyAccountActivity with the bean shown here.
 */
class AccountDetailActivity : BaseTitleActivity() {
    /**
     * Set by AccountDetailCallback before applyBean, so the edit button sends what is on screen.
     */
    internal var bean = ShopAccountDetailBean()

    override fun getLayoutId(): Int = R.layout.activity_account_detail

    override fun initView() {
        setTitle("账号详情", true)
    }

    override fun initListener() {
        findViewById<TextView>(ViewIds.tvModifyAccount).setOnClickListener(AccountDetailEditClickListener(this))
    }

    /**
     * Reloads on every return, so changes saved on the modify screen show up.
     */
    override fun onResume() {
        super.onResume()
        subscribe(ApiClient.apiService.fetchShopAccountDetail(intent.getStringExtra(ID_KEY) ?: ""), AccountDetailCallback(this))
    }

    /**
     * Only code "0" fills the views; mechanic and power 2 mean technician and finance rights.
     */
    internal fun applyBean(t: ShopAccountDetailBean) {
        if (t.code != "0") return
        val data = t.data
        ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv), data.shop_account_img ?: "")
        findViewById<TextView>(ViewIds.tvName).text = data.shop_account_name
        findViewById<TextView>(ViewIds.tvPhoneNum).text = data.shop_account_phone
        findViewById<TextView>(ViewIds.tvAccountLevel).text = ShopViewHelper.getRoleName(data.shop_account_level)
        findViewById<TextView>(ViewIds.tvGender).text = if (data.shop_account_sex == 1) "男" else "女"
        findViewById<TextView>(ViewIds.tvBirthday).text = data.shop_account_birth
        findViewById<TextView>(ViewIds.tvTechnical).text = if (data.shop_account_mechanic == 2) "是" else "否"
        findViewById<TextView>(ViewIds.tvFinance).text = if (data.shop_account_power == 2) "是" else "否"
    }

    companion object {
        private const val ID_KEY = "shop_account_id"

        fun start(id: String) {
            val intent = Intent(HFApplication.instance, AccountDetailActivity::class.java)
            intent.putExtra(ID_KEY, id)
            HFApplication.instance.startActivity(intent)
        }
    }
}
