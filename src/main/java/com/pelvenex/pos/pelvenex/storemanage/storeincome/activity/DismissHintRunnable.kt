/*
 * Runs after the withdraw hint is shown. It dismisses the hint, clears the entered amount and
 * closes WithDrawActivity.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

internal class DismissHintRunnable(private val activity: WithDrawActivity): Runnable {
    override fun run() {
        activity.hintDialog.dismiss()
        activity.money = ""
        activity.finish()
    }
}
