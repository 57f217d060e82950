/*
 * Reloads the track list through loadTracks on every change, whatever the Boolean value, including
 * null.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import androidx.lifecycle.Observer

class CommentEffectTrackRefreshObserver(private val activity: CommentEffectTrackDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.loadTracks()
    }

}
