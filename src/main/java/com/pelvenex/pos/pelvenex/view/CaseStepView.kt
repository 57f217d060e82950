/*
 * Shows a four-step progress bar whose whole look is set by an integer page index. The init block
 * inflates the row of number badges, connector lines and step names, then draws step 0 as current.
 * setCurrPage repaints every badge, line and name at once, so the result never depends on the page
 * shown before. Badges up to the page are active, connectors before it take the gradient, the
 * current name is purple, earlier names one gray and later names another.
 */
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.util.getColorRes
import app.util.getDrawableRes
import com.pelvenex.pos.leilei.R
import kotlinx.android.synthetic.main.view_case_step.view.*

class CaseStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_case_step, this, true)
        // Without this call the inflated layout would show its XML defaults instead of step 0
        // highlighted.
        resetSteps()
    }

    // 重置
    private fun resetSteps() {
        // Step 0 always counts as reached, so its badge stays active here as it does in every
        // branch of setCurrPage.
        tvNum0.styleStepNumber(true)
        tvNum1.styleStepNumber()
        tvNum2.styleStepNumber()
        tvNum3.styleStepNumber()

        ivLine0.setImageResource(R.drawable.orect_light_gray_bg_2_shape)
        ivLine1.setImageResource(R.drawable.orect_light_gray_bg_2_shape)
        ivLine2.setImageResource(R.drawable.orect_light_gray_bg_2_shape)

        tvName0.setTextColor(getColorRes(R.color.colorPurple))
        tvName1.setTextColor(getColorRes(R.color.colorGray9))
        tvName2.setTextColor(getColorRes(R.color.colorGray9))
        tvName3.setTextColor(getColorRes(R.color.colorGray9))
    }

    // 设置当前步骤
    fun setCurrPage(page: Int) {
        when (page) {
            0 -> resetSteps()
            1 -> {
                tvNum0.styleStepNumber(true)
                tvNum1.styleStepNumber(true)
                tvNum2.styleStepNumber()
                tvNum3.styleStepNumber()

                // Connector n joins step n and step n+1, and it turns to the gradient once step
                // n+1 is reached.
                ivLine0.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)
                ivLine1.setImageResource(R.drawable.orect_light_gray_bg_2_shape)
                ivLine2.setImageResource(R.drawable.orect_light_gray_bg_2_shape)

                tvName0.setTextColor(getColorRes(R.color.colorGray3))
                tvName1.setTextColor(getColorRes(R.color.colorPurple))
                tvName2.setTextColor(getColorRes(R.color.colorGray9))
                tvName3.setTextColor(getColorRes(R.color.colorGray9))
            }
            2 -> {
                tvNum0.styleStepNumber(true)
                tvNum1.styleStepNumber(true)
                tvNum2.styleStepNumber(true)
                tvNum3.styleStepNumber()

                ivLine0.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)
                ivLine1.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)
                ivLine2.setImageResource(R.drawable.orect_light_gray_bg_2_shape)

                tvName0.setTextColor(getColorRes(R.color.colorGray3))
                tvName1.setTextColor(getColorRes(R.color.colorGray3))
                tvName2.setTextColor(getColorRes(R.color.colorPurple))
                tvName3.setTextColor(getColorRes(R.color.colorGray9))
            }
            3 -> {
                tvNum0.styleStepNumber(true)
                tvNum1.styleStepNumber(true)
                tvNum2.styleStepNumber(true)
                tvNum3.styleStepNumber(true)

                ivLine0.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)
                ivLine1.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)
                ivLine2.setImageResource(R.drawable.gradient_purple_to_gary_orect_2_shape)

                tvName0.setTextColor(getColorRes(R.color.colorGray3))
                tvName1.setTextColor(getColorRes(R.color.colorGray3))
                tvName2.setTextColor(getColorRes(R.color.colorGray3))
                tvName3.setTextColor(getColorRes(R.color.colorPurple))
            }
        }
    }

    // Restyles a step badge: active gives white text on the purple circle, otherwise both text and
    // circle are gray. Omitting the argument means inactive.
    private fun TextView.styleStepNumber(active: Boolean = false) {
        if (active) {
            setTextColor(Color.WHITE)
            background = getDrawableRes(R.drawable.circle_purple_bg_shape)
        } else {
            setTextColor(getColorRes(R.color.colorGray9))
            background = getDrawableRes(R.drawable.circle_gary_bg_shape)
        }
    }

}
