/*
 * Runs when the selection dialog is confirmed. The chosen bean is first stored in
 * ServiceStateHolder. It is then handed to the activity's sendSelection when onlyChoice is set, or
 * otherwise returned to the caller as a RESULT_OK intent under mechanicBeanKey before the screen
 * closes.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.app.Activity
import android.content.Intent
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean
import app.dialog.CommonDialog

class SelectedTeacherConfirmListener(
    private val holder: SelectedTeacherItemClickListener,
    private val bean: MyMechanicListBean.DataBean
) : CommonDialog.ConfirmListener {

    override fun onConfirm() {
        ServiceStateHolder.setMechanicData(bean)
        if (holder.activity.onlyChoice) {
            holder.activity.sendSelection(bean)
        } else {
            Intent().apply {
                putExtra(SelectedTeacherActivity.mechanicBeanKey, bean)
            }.run {
                holder.activity.setResult(Activity.RESULT_OK, this)
                holder.activity.finish()
            }
        }
    }
}
