/*
 * Displays a ranking list that initData fetches once into a vertical list. The ranks list is
 * handed to the adapter in initView and later refilled in place, so notifyDataSetChanged redraws
 * the same list instance with the new rows. A response code other than "0" leaves the list empty,
 * because no other load exists.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.BaseObserver
import d.i.a.a.e.b.rank.PerShopRankAdapter
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsShopRankBean
import kotlinx.android.synthetic.main.activity_personal_shop_rank.*

class PersonalShopRankActivity : BaseTitleActivity() {
    internal lateinit var mAdapter: PerShopRankAdapter
    internal val ranks = ArrayList<StatsShopRankBean.DataBean>()

    override fun getLayoutId(): Int = R.layout.activity_personal_shop_rank

    override fun initView() {
        setBlackTitle("个人业绩排行榜", true)
        rvPerShopRank.layoutManager = LinearLayoutManager(this)
        mAdapter = PerShopRankAdapter(ranks)
        rvPerShopRank.adapter = mAdapter
    }

    override fun initData() {
        subscribe(ApiClient.apiService.statsShopRank(),
            object : BaseObserver<StatsShopRankBean>() {
                override fun onPreHandle(t: StatsShopRankBean) {
                    when (t.code) {
                        "0" -> {
                            // Clearing first means the rows always match the latest response
                            // instead of accumulating.
                            ranks.clear()
                            ranks.addAll(t.data)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

}
