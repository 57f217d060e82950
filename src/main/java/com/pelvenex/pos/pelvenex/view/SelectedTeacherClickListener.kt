/*
 * On click, opens the selected-teacher screen for the fixed teacherId with its boolean argument
 * set to true.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity

class SelectedTeacherClickListener(
    private val teacherId: String
): View.OnClickListener {
    override fun onClick(v: View?) {
        SelectedTeacherActivity.startWithOrder(teacherId, true)
    }
}
