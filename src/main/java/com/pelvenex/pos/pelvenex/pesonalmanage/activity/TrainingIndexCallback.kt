/*
 * Puts training index data into the training activity. Network errors, non-"0" codes and empty
 * data all show the empty state and leave trainItems as they are. Only a non-empty response hides
 * the empty view, replaces trainItems and notifies mAdapter.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.View
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.TrainIndexBean

internal class TrainingIndexCallback(private val activity: TrainingActivity) :
    BaseObserver<TrainIndexBean>() {
    override fun showError(error: String) {
        // The base class's error handling runs first, then the empty state is shown.
        super.showError(error)
        ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 3)
    }

    override fun onPreHandle(trainIndexBean: TrainIndexBean) {
        if ("0" != trainIndexBean.code) {
            ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 3)
            return
        }

        // 无数据时显示空状态
        if (trainIndexBean.data.isEmpty()) {
            ShopViewHelper.setEmptyStatus(activity.findViewById(ViewIds.emptyView), 3)
            return
        }

        // 5.有数据时隐藏空状态
        activity.findViewById<View>(ViewIds.emptyView).visibility = View.GONE

        // 6.刷新适配器
        activity.trainItems.clear()
        // Added after clear, so the list is fully replaced rather than appended to.
        activity.trainItems.addAll(trainIndexBean.data)
        activity.mAdapter.notifyDataSetChanged()
    }
}
