package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.lifecycle.Observer

class EffectTraceRefreshObserver(private val owner: EffectTraceFragment2) : Observer<Boolean> {
    /**
     * Any emission, including null, triggers fetchData.
     */
    override fun onChanged(t: Boolean?) {
        owner.requestList()
    }
}
