/*
 * Refetches the replied evaluation list on any emission, whatever the Boolean value, including
 * null.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.lifecycle.Observer

class RepliedEvaluateRefreshObserver(private val owner: RepliedEvaluateFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        owner.requestEvaluations()
    }
}
