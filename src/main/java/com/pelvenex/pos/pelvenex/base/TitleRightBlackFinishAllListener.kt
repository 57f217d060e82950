package com.pelvenex.pos.pelvenex.base

import android.view.View

/**
 * Title right click listener to close all the activity instances except the home page
 */
internal class TitleRightBlackFinishAllListener(
    private val activity: BaseTitleActivity
) : View.OnClickListener {
    /**
     * Finishes every tracked activity except the home page, this one included.
     */
    override fun onClick(v: View?) {
        BaseTitleActivity.handleTitleRightClick(activity)
    }
}
