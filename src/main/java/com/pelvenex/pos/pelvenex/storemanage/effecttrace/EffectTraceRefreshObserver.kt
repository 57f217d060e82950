/*
 * Bridges an observed Boolean stream to PendingEffectTraceFragment.requestList so that the trace
 * list is fetched again.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.lifecycle.Observer

class EffectTraceRefreshObserver(private val owner: PendingEffectTraceFragment) : Observer<Boolean> {
    /**
     * Any emission, including null, triggers requestList.
     */
    override fun onChanged(t: Boolean?) {
        owner.requestList()
    }
}
