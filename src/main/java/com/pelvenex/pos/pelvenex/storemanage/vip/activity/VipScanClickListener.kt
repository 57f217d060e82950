/*
 * Opens MyScanActivity for a result; the reply comes back to VipActivity tagged with its
 * scanRequestCode.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import android.view.View

class VipScanClickListener(private val activity: VipActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        Intent(activity, MyScanActivity::class.java).run {
            activity.startActivityForResult(this, activity.scanRequestCode)
        }
    }
}
