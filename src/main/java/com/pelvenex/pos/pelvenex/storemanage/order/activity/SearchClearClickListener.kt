/*
 * Clears GoodsOrderSearchActivity's stored search keyword and empties its search field.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import android.widget.EditText
import app.res.ViewIds

/**
 * 清空搜索条件
 */
internal class SearchClearClickListener(
    private val activity: GoodsOrderSearchActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        GoodsOrderSearchActivity.setSearchKeyword(activity, "")
        // Emptying the field also notifies any TextWatcher attached to it.
        activity.findViewById<EditText>(ViewIds.etSearch).setText("")
    }

}
