/*
 * Handles a tap on a mechanic tag: it makes that tag the single checked one, saves its id to
 * StoreFormState and redraws the row.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

internal class MechanicTagClickListener(private val fragment: CaseAddFragment) :
    TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {

        // Only one mechanic stays checked; the chosen id is stored in StoreFormState.mechanicId.
        fragment.getTitleTags().forEach {
            it.check = false
        }

        // Unlike the category listener, this stores no id on the fragment and loads nothing; only
        // StoreFormState keeps the pick.
        fragment.getTitleTags()[position].check = true

        StoreFormState.mechanicId = fragment.getTitleTags()[position].id
        fragment.tagAdapterTitle.notifyDataChanged()

        return true
    }
}
