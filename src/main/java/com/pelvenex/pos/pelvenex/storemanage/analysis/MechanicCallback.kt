/*
 * Replaces CaseAddFragment's title tags with the mechanics in the response and redraws the title
 * tag row.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountMechanicBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean

class MechanicCallback(private val fragment: CaseAddFragment) : BaseObserver<ShopAccountMechanicBean>() {

    override fun onSuccessData(t: ShopAccountMechanicBean) {

        fragment.getTitleTags().clear()

        t.data.forEach {

            // Numeric mechanic ids become strings to fit TagBean's id. No check value is passed,
            // and the list was cleared, so earlier check flags are lost.
            fragment.getTitleTags().add(TagBean(content = it.mechanic_name, id = it.mechanic_id.toString()))

        }

        fragment.tagAdapterTitle.notifyDataChanged()

    }

}
