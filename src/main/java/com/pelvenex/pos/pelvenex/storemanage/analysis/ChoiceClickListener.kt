/*
 * Opens CaseChoiceGoodsServiceActivity when the service choice row of ServiceSelectFragment is
 * tapped.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseChoiceGoodsServiceActivity

internal class ChoiceClickListener(private val fragment: ServiceSelectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity is started with startActivity, so this launch returns no result to the
        // fragment.
        fragment.startActivity(Intent(fragment.context, CaseChoiceGoodsServiceActivity::class.java))
    }
}
