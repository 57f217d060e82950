/*
 * On any click, opens the inner effect-track detail with the adapter's type as text and its
 * clickable flag.
 */
package com.pelvenex.pos.pelvenex.common

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailInnerActivity

class InnerTrackClickListener(private val adapter: SdvListAdapter) : View.OnClickListener {
    override fun onClick(holder: View?) {
        CommentEffectTrackDetailInnerActivity.launch(adapter.type.toString(), adapter.clickable)
    }
}
