/*
 * Replaces the rank activity's ranks with the response data and refreshes mAdapter. A non-"0" code
 * returns early and leaves the current ranks as shown.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsShopRankBean

internal class PersonalShopRankCallback(private val activity: PersonalShopRankActivity) :
    BaseObserver<StatsShopRankBean>() {
    override fun onPreHandle(statsShopRankBean: StatsShopRankBean) {
        if ("0" != statsShopRankBean.code) {
            return
        }
        activity.ranks.clear()
        activity.ranks.addAll(statsShopRankBean.data)
        activity.mAdapter.notifyDataSetChanged()
    }
}
