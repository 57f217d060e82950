/*
 * Copies the good_id of each checked item in mList into StoreFormState.skuList, replacing what it
 * held before, and then closes the screen. serviceList is not touched.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * 添加服务点击确认
 */
class ServiceConfirmClickListener(private val activity: SelectServiceActivityOnlyForCase) : View.OnClickListener {
    override fun onClick(v: View?) {

        val skuIds = ArrayList<String>()
        activity.mList.forEach {
            if (it.isChecked) {
                skuIds.add(it.good_id.toString())
            }
        }
        StoreFormState.skuList.clear()
        StoreFormState.skuList.addAll(skuIds)

        activity.finish()
    }
}
