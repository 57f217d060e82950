/*
 * Toggles the mechanic flag of AddAccountActivity and shows or hides two related form rows to
 * match the switch.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.res.ViewIds

class AddAccountTeacherListener(private val activity: AddAccountActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checked stores "2" and reveals the teacher and work number rows; unchecked stores "1"
        // and uses GONE, so the hidden rows also take no layout space.
        if (isChecked) {
            activity.mechanic = "2"
            activity.findViewById<LinearLayout>(ViewIds.llIsTeacher).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(ViewIds.llWorkNum).visibility = View.VISIBLE
        } else {
            activity.mechanic = "1"
            activity.findViewById<LinearLayout>(ViewIds.llIsTeacher).visibility = View.GONE
            activity.findViewById<LinearLayout>(ViewIds.llWorkNum).visibility = View.GONE
        }
    }
}
