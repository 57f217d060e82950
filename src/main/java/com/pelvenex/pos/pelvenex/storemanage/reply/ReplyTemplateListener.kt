/*
 * Opens TemplateActivity from the application context on click. A single stateless instance serves
 * every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.content.Intent
import android.view.View

import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity

internal object ReplyTemplateListener : View.OnClickListener {
    override fun onClick(v: View?) {
        HFApplication.instance.startActivity(Intent(HFApplication.instance, TemplateActivity::class.java))
    }
}
