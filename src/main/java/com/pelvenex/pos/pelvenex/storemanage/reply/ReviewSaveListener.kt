/*
 * Holds one row's bean and views, so a save click posts that row's box text for that entry and the
 * success callback resets that same row.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean.CommentEffectTrackItem

internal class ReviewSaveListener(
    private val owner: ReviewAdapter,
    private val bean: CommentEffectTrackItem,
    private val editText: EditText,
    private val textView: TextView,
    private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ReviewAdapter.submitReply(owner, bean, editText, textView, view)
    }
}
