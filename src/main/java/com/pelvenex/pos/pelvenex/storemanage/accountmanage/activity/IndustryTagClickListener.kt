/*
 * Single-selects an industry tag. It requests the mechanic list for the tapped tag's id, clears
 * every check flag, checks the tapped tag, stores its id as categoryId and redraws the industry
 * adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

internal class IndustryTagClickListener(
    private val activity: ModifyAccountActivity
) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // The request is sent even when the tapped tag was already selected.
        activity.requestAccountDetail(activity.industryTags[position].id)

        // Clearing every flag first leaves exactly one tag checked afterwards.
        for (tag in activity.industryTags) {
            tag.check = false
        }
        activity.industryTags[position].check = true
        activity.categoryId = activity.industryTags[position].id

        activity.tagAdapterIndustry.notifyDataChanged()
        return true
    }
}
