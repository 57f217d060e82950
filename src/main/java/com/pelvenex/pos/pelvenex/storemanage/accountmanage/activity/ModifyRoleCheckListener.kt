/*
 * Keeps ModifyAccountActivity.power in step with a switch: checked stores "2", unchecked stores
 * "1", both as strings.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.CompoundButton

class ModifyRoleCheckListener(private val activity: ModifyAccountActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            activity.power = "2"
        } else {
            activity.power = "1"
        }
    }
}
