/*
 * On a response with code "0", replaces DistributeIncomeActivity's items with the returned list
 * and refreshes its adapter. Any other code leaves the shown list unchanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean

class DistributeIncomeCallback(private val activity: DistributeIncomeActivity): BaseObserver<StatsOnlineSaleRankBean>() {
    override fun onPreHandle(t: StatsOnlineSaleRankBean) {
        if (t.code == "0") {
            activity.items.clear()
            activity.items.addAll(t.data)
            activity.distributeAdapter.notifyDataSetChanged()
        }
    }
}
