/*
 * Renders each TagBean in the account editor as a newly inflated tag view, whose icon reflects the
 * tag's check state and whose text shows its content.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class ModifyTagFlowAdapter(private val activity: ModifyAccountActivity, dataList: MutableList<TagBean>) : TagAdapter<TagBean>(dataList) {

    override fun getView(parent: FlowLayout?, position: Int, t: TagBean?): View {
        // A fresh view is inflated on every call, with attachToRoot false so that the flow layout
        // adds the view itself.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.item_tag_flow_layout, parent, false)
        // A null tag falls through to the unselected icon and an empty label, so a view is still
        // returned.
        if (t != null && t.check) {
            val ivIcon: ImageView = view.findViewById(ViewIds.ivTagIcon)
            ivIcon.setImageResource(R.drawable.item_selected_icon)
        } else {
            val ivIcon: ImageView = view.findViewById(ViewIds.ivTagIcon)
            ivIcon.setImageResource(R.drawable.item_unselected_icon)
        }
        val tvContent: TextView = view.findViewById(ViewIds.tvTagContent)
        tvContent.text = t?.content
        return view
    }
}
