/*
 * Switches the right-hand template list to the category tapped in the left list, then scrolls that
 * list back to its top.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.recyclerview.widget.RecyclerView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class TemplateGroupClickListener(private val activity: TemplateActivity) : BaseRecyclerAdapter.OnItemClickListener {


    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // position indexes the category names that TemplateListCallback fills. A name with no
        // entry in the map leaves the right list empty, because the list is cleared first.
        val modelList =
                TemplateActivity.getModelsByCategory(activity)[TemplateActivity.getCategoryNames(activity)[position]]
        TemplateActivity.getModelList(activity).clear()
        if (modelList != null) {
            TemplateActivity.getModelList(activity).addAll(modelList)
        }
        TemplateActivity.getRightAdapter(activity).notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rvRight).scrollToPosition(0)
    }
}
