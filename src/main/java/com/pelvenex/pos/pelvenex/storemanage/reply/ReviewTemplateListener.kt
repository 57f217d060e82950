/*
 * A stateless click handler shared by every review row. Each click starts TemplateActivity with
 * the application instance as context.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.content.Intent
import android.view.View

import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity

internal object ReviewTemplateListener : View.OnClickListener {
    override fun onClick(v: View?) {
        HFApplication.instance.startActivity(Intent(HFApplication.instance, TemplateActivity::class.java))
    }
}
