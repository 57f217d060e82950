/*
 * Handles the stats index response. Only code "0" reaches the fragment, which draws the chart
 * before filling the stats; other codes do nothing in this method.
 */
package app.personal.ui

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.homepage.bean.StatsIndexBean

internal class StatsIndexCallback(private val fragment: PersonalManageFragment) : BaseObserver<StatsIndexBean>() {
    override fun onPreHandle(t: StatsIndexBean) {
        when (t.code) {
            "0" -> {
                fragment.drawChart(t)
                fragment.showStats(t.data)
            }
        }
    }
}
