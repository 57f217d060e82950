/*
 * Binds a single detail response to CommentEffectTrackDetailInnerActivity: it fills the header
 * views and rebuilds replyList, then refreshes mAdapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.storemanage.detail.ContentDetailBean
import app.net.BaseObserver
import app.res.ViewIds
import app.util.DateUtil
import app.util.ImageLoader

class CommentEffectTrackDetailInnerCallback(private val activity: CommentEffectTrackDetailInnerActivity) : BaseObserver<ContentDetailBean>() {
    override fun onPreHandle(t: ContentDetailBean) {
        // Only the "0" code is handled; any other code leaves the views and replyList as they
        // were.
        when (t.code) {
            "0" -> {
                ImageLoader.loadImage(activity.findViewById<SimpleDraweeView>(ViewIds.sdv), t.data.user_info_user_img)
                activity.findViewById<TextView>(ViewIds.tvUserName).text = t.data.user_info_user_name
                activity.findViewById<TextView>(ViewIds.tvDate).text = DateUtil.normalizeDate(t.data.create_time)
                activity.findViewById<TextView>(ViewIds.tvContent).text = t.data.content
                activity.replyList.clear()
                // Each beauty_img entry becomes one ReplyBean with the detail's id as a string, so
                // two images on detail 12 give two rows that both carry "12".
                for (reply in t.data.beauty_img) {
                    activity.replyList.add(ReplyBean(reply, t.data.id.toString()))
                }
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
