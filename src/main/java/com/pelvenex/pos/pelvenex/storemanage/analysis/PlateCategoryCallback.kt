/*
 * Replaces CaseAddFragment's industry tags with the categories in the response and redraws them
 * through the category tag adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.GetPlateCategoryBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean

class PlateCategoryCallback(private val fragment: CaseAddFragment) : BaseObserver<GetPlateCategoryBean>() {

    override fun onSuccessData(t: GetPlateCategoryBean) {

        fragment.industryTags.clear()

        t.data.forEach {

            // category_id is used as the tag id as it is. New tags get no check value here, so
            // earlier picks are lost.
            fragment.industryTags.add(TagBean(content = it.category_name, id = it.category_id))

        }

        fragment.tagAdapterIndustry.notifyDataChanged()

    }
}
