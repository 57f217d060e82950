/*
 * Network observer for shop trends: on code "0" it first stores the response in activity.mBean,
 * which TrendRangeChangeListener later reads, and then draws the trend charts.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopTrendBean

class StatsShopTrendCallback(private val activity: DataAnalysisActivity) :
    BaseObserver<StatsShopTrendBean>() {


    override fun onPreHandle(t: StatsShopTrendBean) {
        if (t.code == "0") {

            activity.mBean = t
            activity.showTrendCharts(t)
        }
    }
}
