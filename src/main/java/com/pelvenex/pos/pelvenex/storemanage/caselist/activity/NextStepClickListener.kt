package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.view.CustomViewPage

/**
 * 创建案例下一步操作
 */
class NextStepClickListener(private val activity: CreateCaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Page index 3 triggers submit; the advance on the next line still runs afterwards.
        if (activity.findViewById<CustomViewPage>(R.id.viewPage).currentItem == 3) {
            activity.submitCase()
        }
        // Uses step + 1, which depends on CreatePageChangeListener passing each selected page to
        // activity.step.
        activity.findViewById<CustomViewPage>(R.id.viewPage).currentItem = activity.step + 1
    }
}
