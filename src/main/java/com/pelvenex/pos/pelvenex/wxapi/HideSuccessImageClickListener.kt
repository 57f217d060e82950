/*
 * On click, hides the share activity's success image with GONE, so it takes no layout space.
 */
package com.pelvenex.pos.pelvenex.wxapi

import android.view.View
import kotlinx.android.synthetic.main.activity_share_image.*

class HideSuccessImageClickListener(private val activity: ShareImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.ivSuccessImage.visibility = View.GONE
    }
}
