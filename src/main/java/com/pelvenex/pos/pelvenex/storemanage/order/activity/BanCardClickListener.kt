/*
 * Opens BanCardActivity from the SelectServiceActivity this listener holds, using an explicit
 * Intent; the clicked view is not used.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.BanCardActivity

/**
 * 跳转办卡页面
 */
internal class BanCardClickListener(
    private val activity: SelectServiceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(
            Intent(activity, BanCardActivity::class.java)
        )
    }

}
