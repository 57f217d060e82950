/*
 * Shows the MINI card distribution ranking for a chosen day. initView sets up the list and shows
 * today's date, initListener wires the date icon and registers DateSelectListener on the shared
 * DatePicker, and initData sends the first request. Each response goes through
 * MiniCardRankCallback, which fills the top-three panel through bindMiniCards and puts the
 * remaining entries into dataList.
 */
package com.pelvenex.pos.pelvenex.storemanage

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean
import com.pelvenex.pos.pelvenex.view.MiniCardLayout
import app.net.ApiClient
import app.res.ViewIds
import app.util.DatePicker
import app.util.DateUtil
import app.util.ImageLoader
import app.util.subscribe
import d.i.a.a.e.b.rank.MiniCardRankAdapter
import java.util.Date

/**
 * MINI卡分销排行榜
 *
 */
class MiniCardRankActivity : BaseTitleActivity() {

    /**
     * Backing list for the rank adapter; the callback clears and refills this same object in
     * place, so the adapter receives it only once, in initView.
     */
    internal val dataList: ArrayList<GetSellMiniStatusBean.DataBean> = arrayListOf()
    internal lateinit var saleRankRvAdapter: MiniCardRankAdapter
    /**
     * Starts empty and only DateSelectListener changes it, so the first request from initData goes
     * out with this value still empty.
     */
    internal var date = ""
    /**
     * Runs again after each date pick; the callback clears dataList first, so repeated loads do
     * not pile up rows.
     */
    internal fun loadRank() {
        subscribe(ApiClient.apiService.statsGetSellMiniStatus(date), MiniCardRankCallback(this))
    }

    override fun initData() {
        super.initData()
        loadRank()
    }

    override fun getLayoutId() = R.layout.activity_mini_card_rank

    /**
     * The picker comes from getInstance and was given a DateSelectListener that points at this
     * activity, so that listener is removed before teardown.
     */
    override fun onDestroy() {
        DatePicker.getInstance().setListener(null)
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(ViewIds.ivChoiceDate).setOnClickListener(DateChoiceClickListener(this))
        DatePicker.getInstance().setListener(DateSelectListener(this))
    }

    override fun initView() {
        super.initView()
        setBackgroundTitle("MINI卡分销排行榜")
        findViewById<TextView>(ViewIds.tvDate).text = DateUtil.formatDay(Date())
        findViewById<RecyclerView>(ViewIds.rvMiniRank).layoutManager = LinearLayoutManager(this)
        saleRankRvAdapter = MiniCardRankAdapter(dataList)
        findViewById<RecyclerView>(ViewIds.rvMiniRank).adapter = saleRankRvAdapter
    }

    /**
     * Fills the top-three panel only when the code is "0" and there are at least three entries.
     * For example, with two entries the panel becomes INVISIBLE but keeps its space, and the
     * callback puts both entries into the list.
     */
    internal fun bindMiniCards(bean: GetSellMiniStatusBean) {
        if (bean.code == "0" && bean.data.size >= 3) {
            findViewById<LinearLayout>(ViewIds.llOnlineIncome).visibility = View.VISIBLE
            // A null image or shop name is replaced with an empty string before it is passed on.
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(ViewIds.sdv0), bean.data[0].shop_account_img ?: "")
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(ViewIds.sdv1), bean.data[1].shop_account_img ?: "")
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(ViewIds.sdv2), bean.data[2].shop_account_img ?: "")
            findViewById<TextView>(ViewIds.tvStore0).text = bean.data[0].shop_name ?: ""
            findViewById<TextView>(ViewIds.tvStore1).text = bean.data[1].shop_name ?: ""
            findViewById<TextView>(ViewIds.tvStore2).text = bean.data[2].shop_name ?: ""
            // In mclNM, N is the rank index and M the column: column 0 shows the buyers, column 1 the
            // sold count, column 2 the redeemed count.
            findViewById<MiniCardLayout>(ViewIds.mcl00).setCardTexts(value = bean.data[0].user_pay_user_num)
            findViewById<MiniCardLayout>(ViewIds.mcl01).setCardTexts(prefix = "已售", value = bean.data[0].pay_num, unit = "张")
            findViewById<MiniCardLayout>(ViewIds.mcl02).setCardTexts(prefix = "核销", value = bean.data[0].finish_num, unit = "张")
            findViewById<MiniCardLayout>(ViewIds.mcl10).setCardTexts(value = bean.data[1].user_pay_user_num)
            findViewById<MiniCardLayout>(ViewIds.mcl11).setCardTexts(prefix = "已售", value = bean.data[1].pay_num, unit = "张")
            findViewById<MiniCardLayout>(ViewIds.mcl12).setCardTexts(prefix = "核销", value = bean.data[1].finish_num, unit = "张")
            findViewById<MiniCardLayout>(ViewIds.mcl20).setCardTexts(value = bean.data[2].user_pay_user_num)
            findViewById<MiniCardLayout>(ViewIds.mcl21).setCardTexts(prefix = "已售", value = bean.data[2].pay_num, unit = "张")
            findViewById<MiniCardLayout>(ViewIds.mcl22).setCardTexts(prefix = "核销", value = bean.data[2].finish_num, unit = "张")
        } else {
            findViewById<LinearLayout>(ViewIds.llOnlineIncome).visibility = View.INVISIBLE
        }
    }

}
