/*
 * Performs one poll step. It adds 2000 ms to QRCodeActivity's elapsed poll time before querying
 * the pay status, which matches the 2-second repost delay in QRCodePayCallback.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

/**
 * 查询是否完成支付
 */
internal class QRCodePollRunnable(
    private val activity: QRCodeActivity
) : Runnable {

    override fun run() {
        QRCodeActivity.setElapsedPollMillis(activity, QRCodeActivity.getElapsedPollMillis(activity) + 2000)
        QRCodeActivity.runPayStatusQuery(activity)
    }

}
