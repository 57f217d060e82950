/*
 * Turns the mechanic list response into selectable tags for AddAccountActivity and redraws the tag
 * layout.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountMechanicBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import app.net.BaseObserver

class MechanicListCallback2(private val activity: AddAccountActivity): BaseObserver<ShopAccountMechanicBean>() {

    override fun onSuccessData(t: ShopAccountMechanicBean) {
        // Clearing first makes a repeated load replace the tags; each mechanic_id becomes the
        // tag's string id, which MechanicTagClickListener later copies into melevel.
        activity.mechanicTags.clear()
        t.data.forEach {
            activity.mechanicTags.add(TagBean(content = it.mechanic_name, id = it.mechanic_id.toString()))
        }
        activity.titleAdapter.notifyDataChanged()
    }
}
