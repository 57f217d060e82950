/*
 * Re-queries the member on every emitted value, whether true, false or null.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import androidx.lifecycle.Observer

class VipInfoRefreshObserver(private val activity: VipInfoActivity)
    : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        activity.queryMember()
    }
}
