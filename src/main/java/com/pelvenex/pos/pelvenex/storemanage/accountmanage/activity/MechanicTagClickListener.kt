/*
 * Single-select handling for the mechanic tags: the tapped tag becomes the only checked one and
 * its id becomes melevel.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class MechanicTagClickListener(private val activity: AddAccountActivity): TagFlowLayout.OnTagClickListener  {

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // Every flag is reset before the tapped one is set, so tapping another tag moves the
        // selection rather than adding a second one.
        for (tagBean in activity.mechanicTags) {
            tagBean.check = false
        }
        activity.mechanicTags[position].check = true

        activity.melevel = activity.mechanicTags[position].id
        activity.titleAdapter.notifyDataChanged()
        return true
    }
}
