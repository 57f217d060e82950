package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.util.getColorRes
import com.pelvenex.pos.leilei.R

/**
 * One counter of a Mini-card store: prefix, value and unit in a row, for example "会员 12 个".
 */
class MiniCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvPrefix = TextView(context)
    private val tvValue = TextView(context)
    private val tvUnit = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(tvPrefix)
        addView(tvValue)
        addView(tvUnit)
    }

    /**
     * highlight draws the value in purple, otherwise it is dark grey like the prefix and unit.
     */
    fun setCardTexts(prefix: String = "会员", value: String, unit: String = "个", highlight: Boolean = false) {
        tvPrefix.text = prefix
        tvValue.text = value
        tvUnit.text = unit
        tvValue.setTextColor(getColorRes(if (highlight) R.color.colorPurple else R.color.colorGray3))
    }
}
