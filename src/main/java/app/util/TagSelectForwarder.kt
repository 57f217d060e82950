/*
 * Forwards a group's selected positions to TagPanel's current listener, along with the group
 * index.
 */
package app.util

import com.zhy.view.flowlayout.TagFlowLayout

internal class TagSelectForwarder(private val group: Int) : TagFlowLayout.OnSelectListener {
    override fun onSelected(ids: Set<Int>?) { TagPanel.listener?.onTagsSelected(group, ids!!) }
}
