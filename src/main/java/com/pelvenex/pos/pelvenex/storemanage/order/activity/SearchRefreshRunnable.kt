/*
 * Restarts the order search at page 1, so that OrderIndexCallback replaces the result list instead
 * of appending to it.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

internal class SearchRefreshRunnable(private val activity: ServiceOrderSearchActivity) : Runnable {


    override fun run() {
        ServiceOrderSearchActivity.setCurrentPage(activity, 1)
        ServiceOrderSearchActivity.searchOrders(activity)
    }

}
