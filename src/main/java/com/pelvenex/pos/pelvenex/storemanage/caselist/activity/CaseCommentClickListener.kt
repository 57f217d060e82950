/*
 * On click, opens CaseCommentManageActivity for the caseId the detail activity holds at that
 * moment.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View

/**
 * 查看评论点击事件
 */
class CaseCommentClickListener(private val activity: CaseDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        CaseCommentManageActivity.start(activity.caseId)
    }
}
