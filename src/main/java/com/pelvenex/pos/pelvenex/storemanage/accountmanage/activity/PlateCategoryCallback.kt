/*
 * Rebuilds the activity's industry tag list from the category reply and tells the industry adapter
 * to redraw. tagAdapterIndustry must already be set by initView.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.GetPlateCategoryBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean

class PlateCategoryCallback internal constructor(
    private val activity: ModifyAccountActivity
) : BaseObserver<GetPlateCategoryBean>() {

    override fun onSuccessData(t: GetPlateCategoryBean) {
        // Clearing first keeps repeated replies from duplicating tags. It also drops any earlier
        // selection, because each tag is a new object.
        activity.industryTags.clear()
        for (bean in t.data) {
            // the check flag keeps its default value
            activity.industryTags.add(TagBean(content = bean.category_name, id = bean.category_id))
        }
        activity.tagAdapterIndustry.notifyDataChanged()
    }
}
