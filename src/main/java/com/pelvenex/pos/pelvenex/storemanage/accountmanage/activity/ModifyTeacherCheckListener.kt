/*
 * Toggles the mechanic flag of ModifyAccountActivity and shows or hides the teacher row to match
 * the switch.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.res.ViewIds

class ModifyTeacherCheckListener(private val activity: ModifyAccountActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checked stores "2" and shows llIsTeacher; unchecked stores "1" and uses GONE so the row
        // frees its space. Unlike the add form, llWorkNum is left as it is.
        if (isChecked) {
            activity.mechanic = "2"
            val ll: LinearLayout = activity.findViewById(ViewIds.llIsTeacher)
            ll.visibility = View.VISIBLE
        } else {
            activity.mechanic = "1"
            val ll: LinearLayout = activity.findViewById(ViewIds.llIsTeacher)
            ll.visibility = View.GONE
        }
    }
}
