/*
 * On click, launches the evaluate detail activity for the id given at construction, with false.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity

class EvaluateDetailOpenListener(private val evaluateId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        EvaluateDetailActivity.launch(evaluateId, false)
    }
}
