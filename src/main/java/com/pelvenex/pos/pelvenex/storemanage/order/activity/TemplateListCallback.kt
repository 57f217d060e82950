/*
 * Loads reply templates grouped by category into TemplateActivity's shared collections when the
 * response code is "0"; any other code leaves the screen unchanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.order.bean.MyReplyModelBean

class TemplateListCallback(private val activity: TemplateActivity) : BaseObserver<MyReplyModelBean>() {

    override fun onPreHandle(t: MyReplyModelBean) {
        if (t.code == "0") {
            TemplateActivity.getCategoryNames(activity).clear()
            TemplateActivity.getModelList(activity).clear()
            // The right list starts with only the first model of the first group. This needs at
            // least one group holding at least one model, or the indexing throws.
            TemplateActivity.getModelList(activity).add(t.data[0].model_list[0])
            t.data.forEach {
                TemplateActivity.getCategoryNames(activity).add(it.group_name)
                // The map is not cleared first, so a repeated group name overwrites its entry, and
                // groups missing from this response keep their old entries.
                TemplateActivity.getModelsByCategory(activity).put(
                        it.group_name,
                        it.model_list
                )
            }

            TemplateActivity.getLeftAdapter(activity).notifyDataSetChanged()

        }
    }

}
