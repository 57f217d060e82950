package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountMechanicBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import app.net.BaseObserver

class MechanicListCallback(private val activity: ModifyAccountActivity): BaseObserver<ShopAccountMechanicBean>() {

    override fun onSuccessData(t: ShopAccountMechanicBean) {
        // Rebuilds the title tags of the picked category; mechanic_id becomes the tag id string.
        activity.titleTagList().clear()
        t.data.forEach {
            activity.titleTagList().add(TagBean(content = it.mechanic_name, id = it.mechanic_id.toString()))
        }
        activity.tagAdapterTitle.notifyDataChanged()
    }
}
