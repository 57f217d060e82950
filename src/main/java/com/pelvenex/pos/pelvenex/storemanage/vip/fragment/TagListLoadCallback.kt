package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean

class TagListLoadCallback(
    private val fragment: VipUserHobbyFragment,
    private val tagList: List<Int>
) : BaseObserver<MyGetTagListBean>() {

    override fun onSuccessData(t: MyGetTagListBean) {
        when (t.code) {
            "0" -> {
                // tagList is replaced rather than merged before the tags are built, so
                // TagSelectionListener positions index the new groups.
                fragment.tagList.clear()
                fragment.tagList.addAll(t.data)
                fragment.populateEditTags(t)
                fragment.showTags(t, tagList)

            }
        }
    }
}
