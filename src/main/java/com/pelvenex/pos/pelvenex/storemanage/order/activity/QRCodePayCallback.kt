/*
 * Handles each payment-status poll for QRCodeActivity. Code "0" opens a successful
 * PayResultActivity. Otherwise, once the elapsed poll time reaches the timeout, it opens a failed
 * result and removes the pending poll. Before that, it posts the activity's poll runnable again
 * after 2 seconds.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.base.BaseBean

/**
 * 查询是否完成支付
 */
class QRCodePayCallback internal constructor(
    private val activity: QRCodeActivity
) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        // Example: with a 6000 ms timeout, each poll adds 2000, so the third failed poll sees 6000
        // and stops. A finishing or destroyed activity gets no further poll.
        if (t.code == "0") {
            PayResultActivity.start(true)
        } else {

            // 超时
            if (QRCodeActivity.getElapsedPollMillis(activity) >= QRCodeActivity.getTimeoutMillis(activity)) {
                // 支付状态失败
                PayResultActivity.start(false)
                // 停止请求
                QRCodeActivity.getHandler(activity).removeCallbacks(
                    QRCodeActivity.getPollRunnable(activity)
                )
            } else if (!activity.isFinishing && !activity.isDestroyed) {
                // 间隔 2 秒后执行请求
                QRCodeActivity.getHandler(activity).postDelayed(
                    QRCodeActivity.getPollRunnable(activity),
                    2000L
                )
            }
        }
    }

}
