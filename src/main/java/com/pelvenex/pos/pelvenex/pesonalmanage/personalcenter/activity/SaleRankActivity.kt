/*
 * Shows the distribution income ranking. initView sets the title, reads an optional serialized
 * rank bean from the intent and attaches a SaleRankAdapter over rankList. initData requests
 * statsCountryRank and pairs it with a SaleRankCallback holding this activity. showTopShops fills
 * the three top slots from a response. rankList and rankAdapter are internal so other code in the
 * module can reach them.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.ImageLoader
import app.util.observeResult
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean
import d.i.a.a.e.b.rank.SaleRankAdapter

class SaleRankActivity : BaseTitleActivity() {
    companion object SaleRankCompanion

    private var s: StatsCountryRankBean? = null
    internal val rankList: ArrayList<StatsCountryRankBean.DataBean> = arrayListOf()

    internal lateinit var rankAdapter: SaleRankAdapter

    /**
     * Each call builds a new observable and a new SaleRankCallback, so each call sends its own
     * request.
     */
    private fun loadRank() {
        val observable = ApiClient.apiService.statsCountryRank()
        val callback = SaleRankCallback(this)
        observeResult(observable, callback)
    }

    override fun initData() {
        loadRank()
    }

    override fun getLayoutId() = R.layout.activity_sale_rank

    override fun initView() {
        setBlackTitle("分销收入排行榜")

        // The extra is kept only if it is a StatsCountryRankBean. A missing extra or one of
        // another type leaves s null.
        intent.getSerializableExtra("stats_shop_rank_bean")?.let {
            if (it is StatsCountryRankBean) {
                s = it
            }

        }

        findViewById<RecyclerView>(ViewIds.rvRank).layoutManager = LinearLayoutManager(this)

        // rankList is the list handed to the adapter. rankAdapter is lateinit and must be set here before any use.
        rankAdapter = SaleRankAdapter(rankList)
        findViewById<RecyclerView>(ViewIds.rvRank).adapter = rankAdapter

    }

    /**
     * Fills the top-three block from a response; a code other than "0" changes nothing.
     */
    fun showTopShops(mStatsShopRankBean: StatsCountryRankBean) {
        if (mStatsShopRankBean.code=="0") {
            val top = mStatsShopRankBean.data
            // Indexes 0 to 2 are read only when the list holds at least three entries. For
            // example, a list of 2 skips the block, so llOnlineIncome and the name views keep
            // whatever visibility they had.
            if ( top.size >= 3) {
                findViewById<LinearLayout>(ViewIds.llOnlineIncome).visibility = View.VISIBLE
                // All three avatar views get the same fixed image address, not one taken from the
                // ranking data.
                ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv0),"https://images.unsplash.com/photo-1425082661705-1834bfd09dca?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1355&q=80")
                ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv1),"https://images.unsplash.com/photo-1425082661705-1834bfd09dca?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1355&q=80")
                ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv2),"https://images.unsplash.com/photo-1425082661705-1834bfd09dca?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1355&q=80")
                // A null shop_name is shown as an empty string, and the same holds for
                // shop_account_name below.
                findViewById<TextView>(ViewIds.tvStore0).text=top[0].shop_name?:""
                findViewById<TextView>(ViewIds.tvStore1).text=top[1].shop_name?:""
                findViewById<TextView>(ViewIds.tvStore2).text=top[2].shop_name?:""
                // The name views are made visible before their text is set, in the same pass.
                findViewById<TextView>(ViewIds.tvName0).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvName1).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvName2).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvName0).text=top[0].shop_account_name?:""
                findViewById<TextView>(ViewIds.tvName1).text=top[1].shop_account_name?:""
                findViewById<TextView>(ViewIds.tvName2).text=top[2].shop_account_name?:""
            }
        }
    }
}
