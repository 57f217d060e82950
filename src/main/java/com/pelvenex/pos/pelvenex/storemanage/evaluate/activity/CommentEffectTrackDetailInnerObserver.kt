/*
 * Reloads the inner detail through loadDetail on every change, whatever the Boolean value,
 * including null.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import androidx.lifecycle.Observer

class CommentEffectTrackDetailInnerObserver(private val activity: CommentEffectTrackDetailInnerActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.loadDetail()
    }

}
