/*
 * Opens CreateCaseActivity from CaseActivity when the bound view is clicked, ignoring which view
 * was clicked.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.content.Intent
import android.view.View

/**
 * 右上角添加案例点击事件
 */
class CaseAddClickListener(private val activity: CaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        activity.startActivity(Intent(activity, CreateCaseActivity::class.java))

    }
}
