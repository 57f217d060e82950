/*
 * Builds the view for each category tag in a flow layout from a shared list of TagBean. Each view
 * shows a selected or unselected icon, chosen by the bean's check flag, next to the bean's content
 * text. CategoryTagClickListener flips those flags and calls notifyDataChanged, which rebuilds the
 * views.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CategoryTagAdapter(
    private val fragment: CaseAddFragment,
    objects: MutableList<TagBean>
) : TagAdapter<TagBean>(objects) {

    /**
     * A new view is inflated on every call, with no reuse. A null bean gets the unselected icon
     * and empty text.
     */
    override fun getView(
        parent: FlowLayout,
        position: Int,
        bean: TagBean?
    ): View {

        val inflate =
            LayoutInflater.from(fragment.context).inflate(R.layout.item_tag_flow_layout, parent, false)

        if (bean?.check == true) {

            inflate.findViewById<ImageView>(ViewIds.ivTagIcon).setImageResource(R.drawable.item_selected_icon)

        } else {

            inflate.findViewById<ImageView>(ViewIds.ivTagIcon).setImageResource(R.drawable.item_unselected_icon)
        }

        val tvTagContent = inflate.findViewById<TextView>(ViewIds.tvTagContent)

        tvTagContent.text = bean?.content

        return inflate
    }

}
