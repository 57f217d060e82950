package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import android.view.View
import app.order.events.UserStore
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.order.activity.VipOrderInfoActivity

class VipOrderClickListener(private val activity: VipActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // The refresh flag is cleared before opening orders, which is the opposite of the checkout
        // path.
        ServiceStateHolder.setMemberCheckout(false)
        // a walk-in has no member id: drop the one the last member checkout left
        UserStore.phone = ""
        activity.startActivity(Intent(activity, VipOrderInfoActivity::class.java))
    }
}
