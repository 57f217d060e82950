/*
 * Handles the country rank response for PersonalCenterActivity. With code "0" it calls applyRank
 * and then setRankData with the same bean. On error it runs the base error handling first and then
 * hides the rank row.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View
import android.widget.LinearLayout
import app.net.BaseObserver
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean

internal class ShopRankCallback(private val activity: PersonalCenterActivity) : BaseObserver<StatsCountryRankBean>() {
    override fun onPreHandle(t: StatsCountryRankBean) {
        // Any code other than "0" is ignored.
        when (t.code) {
            "0" -> {
                activity.applyRank(t)
                activity.setRankData(t)
            }
        }
    }

    override fun showError(error: String) {
        super.showError(error)
        // INVISIBLE hides the row but keeps its space in the layout.
        activity.findViewById<LinearLayout>(ViewIds.llRankItem).visibility = View.INVISIBLE
    }
}
