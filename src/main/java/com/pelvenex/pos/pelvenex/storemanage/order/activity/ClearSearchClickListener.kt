/*
 * Click handler that clears the search activity's stored keyword and then empties its search box,
 * so both reset together.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import kotlinx.android.synthetic.main.activity_service_order_search.*

/*
 * 清除搜索框文本
 */
class ClearSearchClickListener(private val activity: ServiceOrderSearchActivity) : View.OnClickListener {

    /**
     * 清空搜索关键字和搜索框
     */
    override fun onClick(v: View?) {
        activity.keyword = ""
        activity.etSearch.setText("")
    }
}
