/*
 * Turns the plate category response into industry tags for AddAccountActivity and redraws the tag
 * layout.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.GetPlateCategoryBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import app.net.BaseObserver

class PlateCategoryCallback2(private val activity: AddAccountActivity): BaseObserver<GetPlateCategoryBean>() {

    override fun onSuccessData(t: GetPlateCategoryBean) {
        // Clearing first makes a reload replace the tags; each category_id becomes a tag id that
        // CategoryTagClickListener later writes into industryId and categoryId.
        activity.industryTags.clear()
        t.data.forEach {
            activity.industryTags.add(TagBean(content = it.category_name, id = it.category_id))
        }
        activity.industryAdapter.notifyDataChanged()
    }
}
