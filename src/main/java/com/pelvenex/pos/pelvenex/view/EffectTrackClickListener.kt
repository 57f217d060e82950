/*
 * On every click, opens CommentEffectTrackDetailActivity for the user id given at construction,
 * passing false.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity

class EffectTrackClickListener(private val userId: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        CommentEffectTrackDetailActivity.launch(userId, false)
    }

}
