package app.util

import android.view.View
import android.widget.TextView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * groupIndex is reported with each tag position so callers can tell rows apart.
 */
class TagNameAdapter internal constructor(private val groupIndex: Int, private val tags: ArrayList<String>, list1: List<String>) : TagAdapter<String>(list1) {
    override fun getView(parent: FlowLayout?, position: Int, text: String?): View {
        val textView = TextView(HFApplication.instance)
        textView.text = text
        // Text colour and background come from state resources, so their look follows the tag's
        // selected state.
        textView.setTextColor(HFApplication.instance.resources.getColorStateList(R.color.check_light_uncheck_gary))
        textView.setBackgroundResource(R.drawable.user_tag_selector)
        textView.textSize = 12f
        // Padding comes from TagPanel so every tag has the same spacing.
        textView.setPadding(TagPanel.paddingH, TagPanel.paddingV, TagPanel.paddingH, TagPanel.paddingV)
        return textView
    }

    /**
     * After the base handling, reports groupIndex and position to TagPanel's listener if one is
     * set: a tag that is unselected leaves the group's chosen ids.
     */
    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        val listener = TagPanel.listener
        listener?.onTagClicked(groupIndex, position)
    }
}
