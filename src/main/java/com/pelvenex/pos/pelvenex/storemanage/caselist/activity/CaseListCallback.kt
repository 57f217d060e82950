/*
 * Replaces CaseActivity's case list with the fetched data and refreshes the adapter. New rows only
 * appear if caseListRvAdapter reads from caseList itself.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseIndexBean

/**
 * 获取案例单列表后的网络响应
 */
class CaseListCallback(private val activity: CaseActivity) : BaseObserver<CaseIndexBean>() {
    override fun onSuccessData(t: CaseIndexBean) {
        activity.caseList.clear()
        activity.caseList.addAll(t.data)
        activity.caseListRvAdapter.notifyDataSetChanged()
    }


}
