/*
 * One listener is shared by every template link. Any click, whatever its view, starts
 * TemplateActivity from the application context.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity

object TemplateClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        HFApplication.instance.startActivity(Intent(HFApplication.instance, TemplateActivity::class.java))
    }
}
