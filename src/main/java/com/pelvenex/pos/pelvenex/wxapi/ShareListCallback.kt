/*
 * When the list request succeeds, replaces the activity's share list with the server data and
 * refreshes the adapter.
 */
package com.pelvenex.pos.pelvenex.wxapi

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.ShareGetShareListBean
import kotlinx.android.synthetic.main.activity_share_image.*

class ShareListCallback(private val activity: ShareImageActivity) : BaseObserver<ShareGetShareListBean>() {
    override fun onSuccessData(bean: ShareGetShareListBean) {
        // Clearing first keeps a repeated reply from adding duplicate pages.
        activity.shareList.clear()
        activity.shareList.addAll(bean.data)
        activity.adapter.notifyDataSetChanged()
        // Confirm is enabled only when shareList has entries to index.
        activity.tvConfirm.isEnabled = activity.shareList.isNotEmpty()

    }
}
