/*
 * Closes GoodsOrderSearchActivity, whichever view was clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View

/**
 * 返回按钮
 */
internal class SearchBackClickListener(
    private val activity: GoodsOrderSearchActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }

}
