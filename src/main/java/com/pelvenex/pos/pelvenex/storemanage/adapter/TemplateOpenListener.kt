/*
 * One shared click listener opens TemplateActivity through the application instance, so any row's
 * template button can use it without holding an activity.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity

internal object TemplateOpenListener : View.OnClickListener {
    override fun onClick(view: View?) {
        HFApplication.instance.startActivity(
            Intent(
                HFApplication.instance,
                TemplateActivity::class.java
            )
        )
    }
}
