/*
 * Replaces ingActivities with the response's data, clearing first so a repeated response does not
 * append duplicates, then has ingActivityAdapter redraw every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.ActivityIndexBean

class IngActivityCallback(private val fragment: ActivityListFragment) : BaseObserver<ActivityIndexBean>() {
    override fun onPreHandle(t: ActivityIndexBean) {
        fragment.ingActivities.clear()
        fragment.ingActivities.addAll(t.data)
        fragment.ingActivityAdapter.notifyDataSetChanged()

    }
}
