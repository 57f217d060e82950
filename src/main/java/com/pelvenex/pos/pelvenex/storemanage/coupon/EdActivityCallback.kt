/*
 * Replaces edActivities with the response's data, clearing first so a repeated response does not
 * append duplicates, then has edActivityAdapter redraw every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.ActivityIndexBean

class EdActivityCallback(private val fragment: ActivityListFragment) : BaseObserver<ActivityIndexBean>() {
    override fun onPreHandle(t: ActivityIndexBean) {
        fragment.edActivities.clear()
        fragment.edActivities.addAll(t.data)
        fragment.edActivityAdapter.notifyDataSetChanged()
    }
}
