/*
 * Finishes the VipOrderInfoActivity it holds whenever onSuccess is called.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder

/**
 * 支付成功回调
 */
class VipOrderSuccessCallback internal constructor(
    private val activity: VipOrderInfoActivity
) : SuccessHolder.SuccessListener {
    /*
     * 返回上一页
     */
    override fun onSuccess() {
        activity.finish()
    }


}
