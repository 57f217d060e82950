package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean

/**
 * 销售排行
 *
 */
class SaleRankCallback(private val activity: SaleRankActivity) : BaseObserver<StatsCountryRankBean>() {

    override fun onPreHandle(t: StatsCountryRankBean) {
        when (t.code) {
            "0" -> {
                activity.showTopShops(t)
                // showTopShops takes the first three entries, and only the rest go into the list; with
                // exactly three, subList(3, 3) adds nothing. With fewer, which showTopShops does not
                // show, all of them go into the list.
                if (t.data.size >= 3) {
                    activity.rankList.addAll(t.data.subList(3, t.data.size))
                } else {
                    activity.rankList.addAll(t.data)
                }
                activity.rankAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }

}
