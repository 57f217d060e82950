/*
 * Starts the scanner screen for a result, using the activity's request code so
 * InspectTicketActivity.onActivityResult recognizes the reply.
 */
package com.pelvenex.pos.pelvenex.homepage.activity

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.MyScanActivity

internal class ScanClickListener(private val activity: InspectTicketActivity) : View.OnClickListener {
    override fun onClick(view:View?) {
        activity.run {
            startActivityForResult(Intent(activity , MyScanActivity::class.java) , InspectTicketActivity.getScanRequestCodeOf(this))
        }
    }
}
