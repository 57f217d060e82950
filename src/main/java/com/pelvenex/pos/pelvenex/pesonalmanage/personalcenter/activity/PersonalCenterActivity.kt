/*
 * Builds the personal centre from two requests sent on start, the login info and the country
 * distribution ranking. The internal methods below take the account role and the ranking:
 * applyRank stores it for the ranking screen, and setRankData draws the top three. The screen also
 * observes the store-change holder for as long as the screen lives, so a store switch made in
 * ChangeStoreDialog reaches PersonalCenterInfoObserver. Every row tap goes through onClick, which
 * opens the matching screen or shows the store dialog.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.ChangeStoreDialog
import app.net.ApiClient
import app.res.ViewIds
import app.util.ImageLoader
import app.util.ShopViewHelper
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean

/**
 * The signed-in account (avatar, name, store, role), the top three of the distribution ranking and
 * the entries to personal info, store switching, password and about.
 */
class PersonalCenterActivity : BaseTitleActivity(), View.OnClickListener {
    /** The last ranking answer, handed on to SaleRankActivity. */
    private var rankBean: StatsCountryRankBean? = null

    override fun getLayoutId() = R.layout.activity_personal_center

    override fun initView() {
        setBlackTitle("个人中心", true)
    }

    override fun initData() {
        subscribe(ApiClient.apiService.fetchLoginList(), PersonalLoginInfoCallback(this))
        subscribe(ApiClient.apiService.statsCountryRank(), ShopRankCallback(this))
        ChangeStoreDialog.ChangeStoreHolder.changeStore.observe(this, PersonalCenterInfoObserver<Any>(this))
    }

    override fun initListener() {
        // All five ids are routed to onClick below, so a new entry needs its id both here and in
        // the when.
        for (id in intArrayOf(ViewIds.llUserInfo, ViewIds.llChangeStore, ViewIds.includeSaleRank, ViewIds.tvItemAccount, ViewIds.tvItemAbout)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llUserInfo -> startActivity(Intent(this, PersonalInfoActivity::class.java))
            R.id.llChangeStore -> {
                // getLocationOnScreen fills this array with the tapped row's x and y, which are
                // handed to showAt to place the dialog.
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                ChangeStoreDialog(this).showAt(location)
            }
            // rankBean stays null until applyRank has run, so a tap before the ranking answer
            // arrives sends a null extra.
            R.id.includeSaleRank -> startActivity(Intent(this, SaleRankActivity::class.java).putExtra("stats_shop_rank_bean", rankBean))
            R.id.tvItemAccount -> startActivity(Intent(this, AccountSafeActivity::class.java))
            R.id.tvItemAbout -> startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    /** Shows the account's role (店员, 店长 or 加盟商). */
    internal fun setUserInfo(info: LoginDataBean.LoginInfoArrBean) {
        findViewById<TextView>(ViewIds.tvAccountLevel).text = ShopViewHelper.getRoleName(info.shop_account_level)
    }

    internal fun applyRank(bean: StatsCountryRankBean) {
        rankBean = bean
    }

    /**
     * Fills the top three avatars and names; with fewer than three entries the row is hidden.
     */
    internal fun setRankData(bean: StatsCountryRankBean) {
        val row = findViewById<LinearLayout>(ViewIds.llRankItem)
        // The loop below reads data[0] to data[2] directly, so fewer than three entries must stop
        // here. For example, a two-entry ranking hides the row instead of failing on data[2].
        // INVISIBLE keeps the row's space in the layout.
        if (bean.data.size < 3) {
            row.visibility = View.INVISIBLE
            return
        }
        row.visibility = View.VISIBLE
        val avatars = intArrayOf(ViewIds.sdv0, ViewIds.sdv1, ViewIds.sdv2)
        val names = intArrayOf(ViewIds.tvName0, ViewIds.tvName1, ViewIds.tvName2)
        for (i in 0..2) {
            // A null image or name falls back to an empty string.
            ImageLoader.setImageUri(findViewById<SimpleDraweeView>(avatars[i]), bean.data[i].shop_account_img ?: "")
            findViewById<TextView>(names[i]).text = bean.data[i].shop_account_name ?: ""
        }
    }
}
