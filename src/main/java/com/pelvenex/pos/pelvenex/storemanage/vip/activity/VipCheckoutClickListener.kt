/*
 * Sets the member-checkout flag to true before querying by phone, so the flag is already set when
 * the query runs.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder

class VipCheckoutClickListener(private val activity: VipActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        ServiceStateHolder.setMemberCheckout(true)
        activity.queryVipByPhone()
    }
}
