package com.pelvenex.pos.pelvenex.storemanage

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean

/**
 * MINI卡分销排行数据回调
 *
 */
class MiniCardRankCallback(private val activity: MiniCardRankActivity) : BaseObserver<GetSellMiniStatusBean>() {

    override fun onPreHandle(t: GetSellMiniStatusBean) {
        when (t.code) {
            "0" -> {
                activity.bindMiniCards(t)
                // Cleared first so a new date replaces the list; entries from index 3 on fill it,
                // while the first three go to bindMiniCards. With fewer than three, which
                // bindMiniCards does not show, all of them fill it.
                activity.dataList.clear()
                if (t.data.size >= 3) {
                    activity.dataList.addAll(t.data.subList(3, t.data.size))
                } else {
                    activity.dataList.addAll(t.data)
                }

                activity.saleRankRvAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }

}
