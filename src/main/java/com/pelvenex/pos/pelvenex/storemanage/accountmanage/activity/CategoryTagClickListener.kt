/*
 * Single-select handling for the industry tags of AddAccountActivity.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class CategoryTagClickListener(private val activity: AddAccountActivity) : TagFlowLayout.OnTagClickListener {

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // The tapped tag's id ends up in both industryId and categoryId.
        activity.industryId = activity.industryTags[position].id
        // Clearing every flag before setting the tapped one leaves exactly one tag checked;
        // returning true reports the click as handled.
        for (tagBean in activity.industryTags) {
            tagBean.check = false
        }
        activity.industryTags[position].check = true
        activity.categoryId = activity.industryTags[position].id
        activity.industryAdapter.notifyDataChanged()
        return true
    }
}
