/*
 * Starts the selected teacher activity for the given teacher id, always passing true as second
 * argument.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity

class TeacherSelectAltListener(private val teacherId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectedTeacherActivity.startWithOrder(teacherId, true)
    }
}
