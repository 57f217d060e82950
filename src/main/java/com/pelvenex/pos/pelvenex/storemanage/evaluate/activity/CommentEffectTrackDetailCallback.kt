/*
 * Binds the effect-track list response to CommentEffectTrackDetailActivity, writing into its
 * effectList and mAdapter. A "0" code with entries fills the header from the first entry, copies
 * every entry into effectList and refreshes the adapter. A "0" code with no entries shows the
 * empty-status view with status 0. Any other code, or a failed request, shows the empty-status
 * view with status 6.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.DateUtil
import app.util.ImageLoader
import app.util.ShopViewHelper

class CommentEffectTrackDetailCallback(private val activity: CommentEffectTrackDetailActivity) : BaseObserver<CommentEffectTrackBean>() {

    override fun onPreHandle(t: CommentEffectTrackBean) {
        when (t.code) {
            "0" -> {
                if (t.data.isEmpty()) {
                    ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 0)
                } else {
                    activity.findViewById<EmptyStatusView>(ViewIds.emptyView).visibility = View.GONE
                    // The header always takes the first entry's author and date, whatever the
                    // order of the rest.
                    ImageLoader.loadImage(activity.findViewById<SimpleDraweeView>(ViewIds.sdv), t.data[0].user_info_user_img)
                    activity.findViewById<TextView>(ViewIds.tvUserName).text = t.data[0].user_info_user_name
                    activity.findViewById<TextView>(ViewIds.tvDate).text = DateUtil.normalizeDate(t.data[0].create_time)
                    // Shows the entry count; for example, three entries give "共3篇美丽档案".
                    activity.findViewById<TextView>(ViewIds.tvTotal).text = "共" + t.data.size + "篇美丽档案"
                    // Cleared before adding so a reload replaces the earlier rows instead of
                    // appending to them.
                    activity.effectList.clear()
                    activity.effectList.addAll(t.data)
                    activity.mAdapter.notifyDataSetChanged()
                }
            }


            else -> {
                ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 6)
            }
        }
    }

    override fun showError(error: String) {
        ShopViewHelper.setEmptyStatus(activity.findViewById<EmptyStatusView>(ViewIds.emptyView), 6)
    }
}
