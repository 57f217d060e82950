package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean

class TagListLoadCallback(
    private val fragment: VipUserHobbyFragment,
    private val tagList: List<Any?>
) : BaseObserver<MyGetTagListBean>() {

    override fun onSuccess(t: MyGetTagListBean) {
        when (t.code) {
            "0" -> {
                // mTagList is replaced rather than merged before the tags are built, so
                // TagSelectionListener positions index the new groups.
                fragment.mTagList.clear()
                fragment.mTagList.addAll(t.data)
                fragment.populateEditTags(t)
                fragment.showTags(t, tagList)

            }
        }
    }
}
