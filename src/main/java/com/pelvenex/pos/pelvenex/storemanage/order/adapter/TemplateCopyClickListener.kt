/*
 * Posts the text of a template's content view to EventHub.templateAdd, then closes the activity
 * that hosts the template list.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View
import android.widget.TextView
import app.order.events.EventHub

class TemplateCopyClickListener(private val parent: TemplateRightAdapter, private val tvContent: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        EventHub.templateAdd.postValue(tvContent.text.toString())
        parent.activity.finish()
    }
}
