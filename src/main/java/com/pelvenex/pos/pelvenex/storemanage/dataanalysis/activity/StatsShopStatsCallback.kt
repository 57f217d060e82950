/*
 * Network observer for shop stats: when the response code is "0" it passes the response data to
 * the activity's updateStatsViews, and any other code changes nothing here.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopStatsBean

class StatsShopStatsCallback(private val activity: DataAnalysisActivity) :
    BaseObserver<StatsShopStatsBean>() {

    override fun onPreHandle(t: StatsShopStatsBean) {
        if (t.code == "0") {
            activity.updateStatsViews(t.data)
        }
    }

}
