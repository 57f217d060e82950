/*
 * Takes the case comment list response and replaces the activity's comments with its data, then
 * redraws the whole comment adapter.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCommentIndexBean

/**
 * 获取案例评论列表后的网络响应
 */
class CaseCommentCallback(private val activity: CaseCommentManageActivity) : BaseObserver<CaseCommentIndexBean>() {
    override fun onSuccessData(t: CaseCommentIndexBean) {
        // The list is cleared before adding, so an empty data list empties the screen instead of
        // keeping old comments.
        activity.comments.clear()
        activity.comments.addAll(t.data)
        activity.caseCommentManageRvAdapter.notifyDataSetChanged()
    }

}
