/*
 * Opens TemplateActivity on click, using the application instance as Context and an Intent with no
 * extras or flags; one shared object serves every row.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.TemplateActivity

internal object TemplateLaunchListener : View.OnClickListener {
    override fun onClick(clickedView: View) {
        HFApplication.instance.startActivity(
            Intent(HFApplication.instance, TemplateActivity::class.java),
        )
    }
}
