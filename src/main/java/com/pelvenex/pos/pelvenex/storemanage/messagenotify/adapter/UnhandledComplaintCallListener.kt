/*
 * Click listener that passes the bound complaint's user_info_user_phone to
 * StatusBarHelper.dialPhone when the user name is tapped.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.view.View
import app.util.StatusBarHelper
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

internal class UnhandledComplaintCallListener(private val bean: ComplaintIndexBean.DataBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatusBarHelper.dialPhone(bean.user_info_user_phone)
    }


}
