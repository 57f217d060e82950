/*
 * Replaces the activity's teacher list with the response data when code is "0" and redraws it; any
 * other code only logs msg, so the list already shown stays.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import app.net.BaseObserver
import app.util.logVerbose
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

class SelectedTeacherListCallback(private val activity: SelectedTeacherActivity)
    : BaseObserver<MyMechanicListBean>() {

    override fun onPreHandle(t: MyMechanicListBean) {
        when (t.code) {
            "0" -> {
                activity.teacherList.clear()
                activity.teacherList.addAll(t.data)
                activity.selectedTeacherRvAdapter.notifyDataSetChanged()
            }
            else -> {
                logVerbose(t.msg)
            }
        }
    }
}
