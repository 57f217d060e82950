/*
 * Opens CaseCommentManageActivity for the case captured at construction, passing cases_id as a
 * string; the clicked view is not read.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseCommentManageActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseIndexBean

class CaseCommentClickListener(private val bean: CaseIndexBean.DataBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        CaseCommentManageActivity.start(bean.cases_id.toString())
    }
}
