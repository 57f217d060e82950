/*
 * Single-selects a title tag. It clears every check flag in the title list, checks the tapped
 * position, stores that tag's id as melevel and redraws the title adapter. Unlike the industry
 * listener, it sends no request.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

internal class TitleTagClickListener(
    private val activity: ModifyAccountActivity
) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        for (tag in activity.titleTagList()) {
            tag.check = false
        }
        // The position indexes titleTagList(), so that list must match what the title adapter
        // shows.
        activity.titleTagList()[position].check = true

        activity.melevel = activity.titleTagList()[position].id

        activity.tagAdapterTitle.notifyDataChanged()
        return true
    }
}
