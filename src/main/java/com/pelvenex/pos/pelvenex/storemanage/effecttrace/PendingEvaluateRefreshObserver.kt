/*
 * Refetches the pending evaluation list on any emission, whatever the Boolean value, including
 * null.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.lifecycle.Observer

class PendingEvaluateRefreshObserver(private val owner: PendingEvaluateFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        owner.requestEvaluations()
    }
}
