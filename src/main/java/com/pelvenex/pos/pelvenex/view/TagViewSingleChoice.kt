package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Like TagViewMultChoice, but a tap selects only the tapped tag and reports its label.
 */
class TagViewSingleChoice @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TagViewMultChoice(context, attrs, defStyleAttr) {
    private var singleListener: OnTagSingleCheckedListener? = null

    interface OnTagSingleCheckedListener {
        fun onSelected(any: Any, content: String)
    }

    fun setOnTagSingleCheckedListener(listener: OnTagSingleCheckedListener) {
        singleListener = listener
    }

    override fun onTagClick(tag: TextView) {
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i) == tag
        singleListener?.onSelected(this, tag.text.toString())
    }
}
