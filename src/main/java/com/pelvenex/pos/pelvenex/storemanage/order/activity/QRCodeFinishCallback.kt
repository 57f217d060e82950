/*
 * Closes the QRCodeActivity it holds whenever onSuccess is called.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder

/**
 * 二维码完成回调
 */
class QRCodeFinishCallback internal constructor(
    private val activity: QRCodeActivity
) : SuccessHolder.SuccessListener {

    /*
     * 关闭页面
     */
    override fun onSuccess() {
        activity.finish()
    }

}
