package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.util.TagPanel

class TagSelectionListener(private val fragment: VipUserHobbyFragment) : TagPanel.SelectListener {
    /**
     * pos_panel indexes a group in tagList and pos_tag a tag in that group's tag_list. A panel
     * with no stored set is skipped.
     */
    override fun onTagClicked(pos_panel: Int, pos_tag: Int) {
        val tagIdSet = fragment.tagIdsByGroup[pos_panel] 
        tagIdSet?.remove(fragment.tagList[pos_panel].tag_list[pos_tag].tag_id)
    }

    /**
     * Each position in positionSet indexes the group's tag_list, and the matching tag_id is added.
     */
    override fun onTagsSelected(tag: Int, positionSet: Set<Int>) {
        val group = fragment.tagList[tag]
        for (id in positionSet) {
            fragment.selectedTagIds.add(group.tag_list[id].tag_id)
        }
        fragment.tagIdsByGroup[tag] = fragment.selectedTagIds
    }
}
