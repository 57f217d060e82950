/*
 * Mirrors each text change into phoneNumber and the button style.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.text.Editable
import android.text.TextWatcher

class VipSearchTextWatcher(private val activity: VipActivity)
    : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phoneNumber = s?.toString() ?: ""
        // Parsed as (length ?: 0) > 0, so null text gives false and one typed character gives
        // true.
        activity.updateButtonStyle(s?.length ?: 0 > 0)
    }
}
