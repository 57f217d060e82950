package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateDetailActivity

class EvaluateDetailClickListener(private val evaluateId: String): View.OnClickListener {
    override fun onClick(v: View?) {
        // The detail screen always opens with both the reply and goods-order flags set.
        EvaluateDetailActivity.launch(evaluateId, reply = true, isGoodsOrder = true)
    }
}
