/*
 * Copies an account-form field's current text into AddAccountActivity's password property on every
 * edit, so the activity holds the latest value.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.text.Editable
import android.text.TextWatcher

class AccountRemarkWatcher internal constructor(activity: AddAccountActivity) : TextWatcher {
    private val activity: AddAccountActivity

    init {
        this.activity = activity
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is stored as the empty string, so password is never null after an edit.
        activity.password = if (null != s) s.toString() else ""
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
