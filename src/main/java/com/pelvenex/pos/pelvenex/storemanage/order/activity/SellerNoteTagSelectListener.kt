/*
 * Keeps the activity's selected tag ids in step with the tag panels. A selection adds the tag ids
 * of the chosen items and records the set under that panel's index; a click removes one tag id
 * from that panel's entry.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.util.TagPanel

class SellerNoteTagSelectListener(
    private val activity: SellerNoteActivity
) : TagPanel.SelectListener {

    override fun onTagsSelected(panelIndex: Int, selectedItemIndexSet: Set<Int>) {
        val data = activity.getTags()[panelIndex]
        for (itemIndex in selectedItemIndexSet) {
            activity.getSelectedServiceIds().add(data.tag_list[itemIndex].tag_id)
        }
        activity.getDetailMap()[panelIndex] = activity.getSelectedServiceIds()
    }

    override fun onTagClicked(panelIndex: Int, itemIndex: Int) {
        // The safe call means a click on a panel with no map entry yet changes nothing.
        activity.getDetailMap()[panelIndex]?.remove(
            activity.getTags()[panelIndex].tag_list[itemIndex].tag_id
        )
    }
}
