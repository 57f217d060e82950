/*
 * Rewrites the confirm button text and records the activity's current page whenever the snapped
 * page of the share image list changes.
 */
package com.pelvenex.pos.pelvenex.wxapi

import android.annotation.SuppressLint
import app.order.events.UserStore
import kotlinx.android.synthetic.main.activity_share_image.*

class PageChangeListener(private val activity: ShareImageActivity) : SnapPageScrollListener() {
    @SuppressLint("SetTextI18n")
    override fun onSnapPositionChanged(position: Int) {
        // Only page 1 puts the shop account name before the poster type name.
        if (position == 1) {
            activity.tvConfirm.text = "保存" + UserStore.loginInfo.shop_account_name + activity.shareList[position].type_name + "海报 并分享到朋友圈"
        } else {
            activity.tvConfirm.text = "保存" + activity.shareList[position].type_name + "海报 并分享到朋友圈"
        }
        activity.currentPage = position
    }
}
