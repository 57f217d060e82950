/*
 * Lays out tag TextViews in wrapped rows, left to right, with fixed gaps between tags and between
 * rows. The add methods only create and append children. onMeasure groups the children into Line
 * rows by available width and sums their height. onLayout positions the children from those same
 * rows, so it depends on the last measure pass having run first.
 */
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.util.getDimensionPx
import com.pelvenex.pos.leilei.R

class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Rows rebuilt on every measure pass and read back by onLayout.
     */
    private val lines = ArrayList<Line>()
    private val horizontalSpacing = getDimensionPx(R.dimen.dp_10).toInt()
    private val verticalSpacing = getDimensionPx(R.dimen.dp_10).toInt()
    private val tagPaddingHorizontal = getDimensionPx(R.dimen.dp_12).toInt()
    private val tagPaddingVertical = getDimensionPx(R.dimen.dp_6).toInt()

    fun addTag(
        content: String,
        @DrawableRes bgRes: Int = R.drawable.orect_light_red_bg_14_shape,
        textDark: Boolean = true
    ) {
        val tv = TextView(context)
        tv.text = content
        // Fixed width and height make every tag from this method the same size whatever its text
        // length; the other add methods use padding and size to their text instead.
        tv.width = getDimensionPx(R.dimen.dp_80).toInt()
        tv.height = getDimensionPx(R.dimen.dp_25).toInt()
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.parseColor(if (textDark) "#FFFF5238" else "#FF333333"))
        tv.setBackgroundResource(bgRes)
        tv.textSize = 12f
        addView(tv)
    }

    fun addTags(
        contents: List<String>,
        @DrawableRes bgRes: Int = R.drawable.orect_light_red_bg_14_shape,
        textDark: Boolean = true
    ) {
        contents.forEach {
            val tv = TextView(context)
            tv.text = it
            tv.setTextColor(Color.parseColor(if (textDark) "#FFFF5238" else "#FF333333"))
            tv.setBackgroundResource(bgRes)
            tv.textSize = 12f
            tv.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
            addView(tv)
        }
    }

    /**
     * Tags appear in the set's iteration order.
     */
    fun addTagSet(
        contents: Set<String>,
        @DrawableRes bgRes: Int,
        textDark: Boolean
    ) {
        contents.forEach {
            val tv = TextView(context)
            tv.text = it
            tv.setTextColor(Color.parseColor(if (textDark) "#FFFF5238" else "#FF333333"))
            tv.setBackgroundResource(bgRes)
            tv.textSize = 12f
            tv.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
            addView(tv)
        }
    }

    fun addPaddedTag(
        content: String,
        @DrawableRes bgRes: Int,
        textDark: Boolean
    ) {
        val tv = TextView(context)
        tv.text = content
        tv.setTextColor(Color.parseColor(if (textDark) "#FFFF5238" else "#FF333333"))
        tv.setBackgroundResource(bgRes)
        tv.textSize = 12f
        tv.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
        addView(tv)
    }

    fun clearTags() {
        // Dropping the lines too means onLayout cannot position removed children before the next
        // measure pass rebuilds them.
        lines.clear()
        removeAllViews()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        lines.clear()
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // 计算可用的宽度（考虑padding）
        val usableWidth = width - paddingStart - paddingEnd

        var currLine = Line()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // A zero spec is UNSPECIFIED, so each child takes its natural size with no cap from
            // this layout's width.
            child.measure(0, 0)

            val childWidth = child.measuredWidth + horizontalSpacing
            // Candidate row width is the current width plus spacing plus this child. With
            // usableWidth 300, spacing 10 and three 100px tags it goes 100, then 210, then 320,
            // which exceeds 300 and starts a second row.
            val width = currLine.width + childWidth

            // The first child of a row is always placed, even when it alone is wider than
            // usableWidth, so an oversized tag gets its own row and overflows.
            if (currLine.views.size == 0) {
                currLine.addView(child)
            } else if (width > usableWidth) {
                // 换行处理
                lines.add(currLine)
                currLine = Line()
                currLine.addView(child)
            } else {
                currLine.addView(child)
            }

            // The open row is stored only after the last child; with no children, lines stays
            // empty.
            if (index == childCount - 1) {
                lines.add(currLine)
            }
        }

        // 设置测量尺寸
        var mh = paddingTop + paddingBottom
        for (line in lines) {
            mh += line.height
        }
        // Gaps sit only between rows, so n rows add n-1 spacings; the coercion stops zero rows
        // from subtracting one.
        mh += ((lines.size - 1).coerceAtLeast(0) * verticalSpacing)
        setMeasuredDimension(width, mh)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val currX = paddingStart
        var currY = paddingTop

        for (lineIndex in lines.indices) {
            val line = lines[lineIndex]
            if (lineIndex > 0) {
                currY += lines[lineIndex - 1].height
                currY += verticalSpacing
            }

            for (viewIndex in line.views.indices) {
                val child = line.views[viewIndex]
                if (viewIndex == 0) {
                    child.layout(
                        currX, currY, currX + child.measuredWidth, currY + child.measuredHeight
                    )
                } else {
                    // Relies on the previous child having just been laid out, since its right and
                    // top edges set this child's position. Every child in a row shares the first
                    // child's top, so shorter tags align to the top.
                    val preView = line.views[viewIndex - 1]
                    val left = preView.right + horizontalSpacing
                    child.layout(
                        left, preView.top, left + child.measuredWidth, preView.top + child.measuredHeight
                    )
                }
            }
        }
    }

    /**
     * height holds the tallest added view's measured height.
     */
    private inner class Line {
        /**
         * Span from the first view's left edge to the last view's right edge, counting the gaps
         * between views but not after the last.
         */
        var width = 0
        var height = 0
        val views = ArrayList<View>()

        fun addView(view: View) {
            if (!views.contains(view)) {
                views.add(view)
                height = maxOf(height, view.measuredHeight)

                if (views.size == 1) {
                    width = view.measuredWidth
                } else {
                    width = width + view.measuredWidth + horizontalSpacing
                }
            }
        }
    }
}
