/*
 * Builds one tag view per TagBean for a flow layout on the add-account screen, showing the tag's
 * content with a selected or unselected icon.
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

class TagFlowLayoutAltAdapter internal constructor(private val activity: AddAccountActivity, list: List<TagBean>) : TagAdapter<TagBean>(list) {


    override fun getView(parent: FlowLayout?, position: Int, bean: TagBean?): View {
        // A new view is inflated for each call; parent is passed only for layout params, since
        // attachToRoot is false.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_tag_flow_layout, parent, false)
        // Only a non-null bean with check true shows the selected icon; any other case, including
        // a null bean with null text, shows the unselected one.
        if (bean != null && bean.check) {
            view.findViewById<ImageView>(ViewIds.ivTagIcon).setImageResource(R.drawable.item_selected_icon)
        } else {
            view.findViewById<ImageView>(ViewIds.ivTagIcon).setImageResource(R.drawable.item_unselected_icon)
        }
        val tvTagContent = view.findViewById<TextView>(ViewIds.tvTagContent)
        tvTagContent.text = bean?.content
        return view
    }
}
