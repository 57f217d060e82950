/*
 * Tab-strip callback registered by CustomerEvaluateFragment; both select and reselect have empty
 * bodies.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import com.flyco.tablayout.listener.OnTabSelectListener

class CustomerTabSelectListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
    }

    override fun onTabReselect(position: Int) {
    }
}
