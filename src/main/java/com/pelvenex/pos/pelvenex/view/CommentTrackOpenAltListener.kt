/*
 * Opens the comment effect track detail screen for the stored track id, with false as second
 * argument.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity

class CommentTrackOpenAltListener(private val trackId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommentEffectTrackDetailActivity.launch(trackId, false)
    }
}
