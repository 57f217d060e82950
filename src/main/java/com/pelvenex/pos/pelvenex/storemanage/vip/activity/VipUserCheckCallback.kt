/*
 * After a user check, code "0" opens VipInfoActivity for the typed phone number with flag 0 and
 * any other code opens ExtGuestActivity; in both cases the VipActivity then finishes.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean

class VipUserCheckCallback(private val activity: VipActivity)
    : BaseObserver<OrderUserBean>(){

    override fun onPreHandle(t: OrderUserBean) {
        if (t.code == "0") {
            VipInfoActivity.startWithFlag(activity.phoneNumber, 0)
        } else {
            activity.startActivity(Intent(activity, ExtGuestActivity::class.java))
        }
        activity.finish()
    }
}
