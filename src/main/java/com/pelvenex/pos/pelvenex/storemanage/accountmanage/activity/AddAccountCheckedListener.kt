/*
 * Keeps AddAccountActivity.power in step with a switch: checked stores "2", unchecked stores "1",
 * both as strings.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.CompoundButton

class AddAccountCheckedListener(private val activity: AddAccountActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.power =if(isChecked) "2" else "1"
    }
}
