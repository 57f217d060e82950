/*
 * Handles a tap on a category tag: it makes that tag the only checked one, records its id on the
 * fragment and in StoreFormState, and redraws the tags.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

internal class CategoryTagClickListener(private val fragment: CaseAddFragment) : TagFlowLayout.OnTagClickListener {

    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {

        // The titles (职称) of the picked category are loaded for the title row.
        fragment.loadCaseDetail(fragment.industryTags[position].id)
        fragment.categoryId = fragment.industryTags[position].id

        // Clearing every flag before setting one keeps at most one category checked.
        fragment.industryTags.forEach {
            it.check = false
        }

        fragment.industryTags[position].check = true

        StoreFormState.categoryId = fragment.industryTags[position].id
        fragment.tagAdapterIndustry.notifyDataChanged()

        return true
    }
}
