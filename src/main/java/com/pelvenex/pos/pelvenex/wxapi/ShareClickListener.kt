/*
 * On click, downloads the image of the page currently shown, chosen by the activity's currentPage
 * index.
 */
package com.pelvenex.pos.pelvenex.wxapi

import android.view.View

class ShareClickListener(private val activity: ShareImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.downloadImage(activity.shareList[activity.currentPage].img_url)
    }
}
