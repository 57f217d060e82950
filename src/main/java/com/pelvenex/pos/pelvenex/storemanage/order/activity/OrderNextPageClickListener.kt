/*
 * Launches ServiceOrderSearchActivity with OrderActivity's current page index plus one, so index 0
 * gives 1.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

/**
 * 搜索
 */
internal class OrderNextPageClickListener(
    private val activity: OrderActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        ServiceOrderSearchActivity.launch(activity.getPageIndex() + 1)
    }

}
