/*
 * Copies the password box text into the activity's password field on every change, storing an
 * empty string when the text is null.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher

class PasswordWatcher internal constructor(
    private val activity: ModifyAccountActivity
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.password = s?.toString() ?: ""
    }
}
