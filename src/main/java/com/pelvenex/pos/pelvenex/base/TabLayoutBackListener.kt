/*
 * Finishes the activity it holds when clicked; initTabTitleBar attaches it to the back icon.
 */
package com.pelvenex.pos.pelvenex.base

import android.view.View

/**
 * Title back listener
 */
internal class TabLayoutBackListener(
    private val activity: BaseTitleActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()

    }

}
