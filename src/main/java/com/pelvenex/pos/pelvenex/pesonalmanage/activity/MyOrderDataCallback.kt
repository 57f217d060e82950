/*
 * Fills the order activity's list from an OrderMyBean response. Network errors and non-"0" codes
 * show the date label and the empty state. An empty data list also writes startDate into the label
 * and clears the shown orders. Non-empty data hides the label and empty view and replaces the
 * orders wholesale. The adapter is notified after every change to orders.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.View
import android.widget.TextView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean

internal class MyOrderDataCallback(private val activity: MyOrderActivity) :
    BaseObserver<OrderMyBean>() {

    override fun showError(error: String) {
        activity.findViewById<View>(ViewIds.tvCurrDate).visibility = View.VISIBLE
        ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 9)
    }

    override fun onPreHandle(orderMyBean: OrderMyBean) {
        // Unlike the empty-data branch below, this path leaves activity.orders and the adapter
        // untouched.
        if ("0" != orderMyBean.code) {
            activity.findViewById<View>(ViewIds.tvCurrDate).visibility = View.VISIBLE
            ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 9)
            return
        }
        // Clearing in this branch keeps orders from an earlier date range from staying listed
        // under the empty state.
        if (orderMyBean.data.isEmpty()) {
            activity.findViewById<TextView>(ViewIds.tvCurrDate).text =
                activity.startDate
            activity.findViewById<View>(ViewIds.tvCurrDate)
                .visibility = View.VISIBLE
            ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 9)
            activity.orders.clear()
            activity.myOrderRvAdapter.notifyDataSetChanged()
            return
        }

        // 1.切换时间显示
        activity.findViewById<View>(ViewIds.tvCurrDate).visibility = View.INVISIBLE

        // 2.有数据时隐藏空状态
        activity.findViewById<View>(ViewIds.emptyView).visibility = View.GONE

        // 3.刷新适配器
        activity.orders.clear()
        activity.orders.addAll(orderMyBean.data)
        activity.myOrderRvAdapter.notifyDataSetChanged()
    }
}
